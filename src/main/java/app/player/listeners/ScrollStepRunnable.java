/*
 * Runs one pending scroll step for a ScrollingTextView: it clears the view's scrollPending flag,
 * nudges the view by one pixel and starts its Scroller.
 */
package app.player.listeners;

import android.widget.Scroller;

import studio.daldefen.ottnavigator.ui.views.ScrollingTextView;

public final class ScrollStepRunnable implements Runnable {
    public final ScrollingTextView view;
    public final int dx;
    public final int dy;

    @Override
    public final void run() {
        ScrollingTextView scrollingTextView = this.view;
        // Clearing the flag first means that repeated posts of this runnable act only once per
        // pending request.
        if (scrollingTextView.scrollPending) {
            scrollingTextView.scrollPending = false;
            scrollingTextView.scrollBy(0, 1);
            Scroller scroller = scrollingTextView.scroller;
            if (scroller != null) {
                // Scroller.startScroll takes startX, startY, dx, dy and duration, so the field dx
                // becomes the vertical distance and dy the duration.
                scroller.startScroll(0, 0, 0, dx, dy);
            }
        }
    }

    public ScrollStepRunnable(ScrollingTextView view, int dx, int dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }
}
