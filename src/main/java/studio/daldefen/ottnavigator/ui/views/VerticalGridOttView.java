package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/**
 * The vertical grid the app's own screens build in code (the guide dialog's columns).
 */
public class VerticalGridOttView extends VerticalGridView {
    /** The last argument is the caller's default-argument mask; the view takes no style. */
    public VerticalGridOttView(Context context, AttributeSet attrs, int mask) {
        super(context, attrs, 0);
    }
}
