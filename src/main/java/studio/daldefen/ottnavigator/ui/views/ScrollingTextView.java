package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import app.player.listeners.ScrollStepRunnable;

/**
 * A text that scrolls up by itself, slowly, until its end shows.
 */
public class ScrollingTextView extends TextView {
    /** Milliseconds the text takes to move by one pixel. */
    private static final int MS_PER_PIXEL = 30;
    public Scroller scroller;
    /** A scroll step is posted and has not run yet. */
    public boolean scrollPending;
    /** The scrolling is held; resumeScroll does nothing until this is cleared. */
    public boolean paused;

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts scrolling from the top over the part of the text that does not fit. */
    public final void resumeScroll() {
        if (paused) {
            return;
        }
        Layout layout = getLayout();
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int distance = layout == null ? 0 : layout.getHeight() - visible;
        if (distance <= 0) {
            return;
        }
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        scrollPending = true;
        post(new ScrollStepRunnable(this, distance, distance * MS_PER_PIXEL));
    }
}
