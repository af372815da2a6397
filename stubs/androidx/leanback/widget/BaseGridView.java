// Stand-in for androidx.leanback.widget.BaseGridView (also obfuscated as c_2): a RecyclerView that
// remembers which item is selected (the one that last held focus) and hands focus to it.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseGridView extends RecyclerView {
    // The item that last held focus; the first one until then.
    private int selectedPosition;

    BaseGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // -1 while the grid has no items.
    public int getSelectedPosition() {
        int count = getChildCount();
        return count == 0 ? -1 : Math.min(selectedPosition, count - 1);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        selectedPosition = indexOfChild(child);
        super.requestChildFocus(child, focused);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Focus entering the grid goes to the selected item first.
        int position = getSelectedPosition();
        if (position >= 0) {
            View selected = getChildAt(position);
            if (selected.getVisibility() == VISIBLE && selected.requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
