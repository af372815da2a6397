package app.grid;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import selectors.ItemPresenterSelector;

/**
 * Shows a list of items in a grid view. Each item gets its view from the presenter (or from the
 * presenter the selector picks for it); the grid row keeps the items in an ArrayObjectAdapter,
 * follows which item has focus, and tells the callers about it.
 */
public class GridRow<T> {
    public final RecyclerView gridView;
    public final ArrayObjectAdapter adapter;
    public final Presenter presenter;
    public final ItemPresenterSelector selector;
    public final View.OnKeyListener keyListener;
    /** Called with the selected item (null when there is none) whenever the selection moves. */
    public final Function1 onSelect;
    /** Called with the selected position and the item count whenever the selection moves. */
    public final Function2 onPosition;
    /** Focus moves from the last item to the first one (and back) at the ends of the list. */
    public final boolean cyclic;
    /** Item test the callers hand over with the row; the row itself does not consult it. */
    public final Function1 filter;
    public final int alignment;
    public final int alignmentOffset;
    public int columns = 1;
    public int selectedPosition = -1;
    private final Bridge bridge;

    /**
     * The last argument is the caller's default-argument mask; every argument is taken as given.
     */
    public GridRow(RecyclerView gridView, Presenter presenter, ItemPresenterSelector selector, View.OnKeyListener keyListener, Function1 onSelect, Function2 onPosition, boolean cyclic, Function1 filter, int alignment, int alignmentOffset, int mask) {
        this.gridView = gridView;
        this.presenter = presenter;
        this.selector = selector;
        this.keyListener = keyListener;
        this.onSelect = onSelect;
        this.onPosition = onPosition;
        this.cyclic = cyclic;
        this.filter = filter;
        this.alignment = alignment;
        this.alignmentOffset = alignmentOffset;
        this.adapter = new ArrayObjectAdapter();
        this.bridge = new Bridge();
        // Items put in the adapter show at once, also those the callers add to it directly.
        this.adapter.registerObserver(new ArrayObjectAdapter.DataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                bridge.notifyDataSetChanged();
            }
        });
        if (gridView != null) {
            gridView.setAdapter(this.bridge);
        }
    }

    /** Replaces all items; the selection stays on the same item when it is still there. */
    public final void setItems(Collection<? extends T> items) {
        Object selected = currentItem();
        int size = adapter.items.size();
        adapter.items.clear();
        if (size > 0) {
            adapter.a.d(0, size);
        }
        adapter.items.addAll(items);
        if (!adapter.items.isEmpty()) {
            adapter.a.c(0, adapter.items.size());
        } else {
            bridge.notifyDataSetChanged();
        }
        int index = selected == null ? -1 : adapter.items.indexOf(selected);
        selectedPosition = index >= 0 ? index : (adapter.items.isEmpty() ? -1 : 0);
        notifySelection();
    }

    public final void addItems(Collection<? extends T> items) {
        int start = adapter.items.size();
        adapter.items.addAll(items);
        adapter.a.c(start, items.size());
        if (selectedPosition < 0 && !adapter.items.isEmpty()) {
            selectedPosition = 0;
        }
    }

    public final void clear() {
        int size = adapter.items.size();
        adapter.items.clear();
        if (size > 0) {
            adapter.a.d(0, size);
        }
        selectedPosition = -1;
        bridge.notifyDataSetChanged();
    }

    /** Binds every item again, e.g. after the items changed their content. */
    public final void refresh() {
        if (!adapter.items.isEmpty()) {
            adapter.a.e(0, adapter.items.size());
        }
        boolean focused = gridView != null && gridView.hasFocus();
        bridge.notifyDataSetChanged();
        if (focused) {
            focus();
        }
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<T> getItems() {
        return new ArrayList<T>((List<T>) (List<?>) adapter.items);
    }

    /** The selected item, or null when the row is empty. */
    @SuppressWarnings("unchecked")
    public final T currentItem() {
        int position = selectedPosition;
        if (gridView instanceof BaseGridView && gridView.hasFocus()) {
            position = ((BaseGridView) gridView).getSelectedPosition();
        }
        if (position < 0 || position >= adapter.items.size()) {
            return null;
        }
        return (T) adapter.items.get(position);
    }

    /**
     * Selects the item; when it is not in the row, the position the fallback gives (if any) is
     * selected instead.
     */
    public final void select(Object item, Function0 fallback) {
        int index = item == null ? -1 : adapter.items.indexOf(item);
        if (index < 0 && fallback != null) {
            Object position = fallback.invoke();
            if (position instanceof Number) {
                index = ((Number) position).intValue();
            }
        }
        if (index >= 0) {
            selectPosition(index);
        }
    }

    public final void selectPosition(int position) {
        int count = adapter.items.size();
        if (count == 0) {
            return;
        }
        selectedPosition = Math.max(0, Math.min(position, count - 1));
        if (gridView != null) {
            View child = gridView.getChildAt(selectedPosition);
            if (child != null) {
                if (gridView.hasFocus()) {
                    child.requestFocus();
                } else {
                    gridView.requestChildRectangleOnScreen(child, new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight()), true);
                }
            }
        }
        notifySelection();
    }

    /** Gives focus to the selected item, or to the grid when it is empty. */
    public final void focus() {
        if (gridView == null) {
            return;
        }
        View child = selectedPosition >= 0 ? gridView.getChildAt(selectedPosition) : null;
        if (child != null) {
            child.requestFocus();
        } else {
            gridView.requestFocus();
        }
    }

    public final void setColumns(int columns, boolean animate) {
        this.columns = Math.max(1, columns);
        if (gridView != null) {
            gridView.requestLayout();
        }
    }

    @SuppressWarnings("unchecked")
    private void notifySelection() {
        if (onSelect != null) {
            onSelect.invoke(currentItem());
        }
        if (onPosition != null) {
            onPosition.invoke(selectedPosition, adapter.items.size());
        }
    }

    private void onItemFocused(int position) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        notifySelection();
    }

    private boolean onItemKey(View view, KeyEvent event) {
        if (keyListener != null && keyListener.onKey(view, event.getKeyCode(), event)) {
            return true;
        }
        if (!cyclic || event.getAction() != KeyEvent.ACTION_DOWN || gridView == null) {
            return false;
        }
        int count = adapter.items.size();
        if (count < 2) {
            return false;
        }
        boolean horizontal = gridView instanceof HorizontalGridView;
        int back = horizontal ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_UP;
        int forward = horizontal ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_DOWN;
        if (event.getKeyCode() == forward && selectedPosition == count - 1) {
            selectPosition(0);
            return true;
        }
        if (event.getKeyCode() == back && selectedPosition == 0) {
            selectPosition(count - 1);
            return true;
        }
        return false;
    }

    /** Holds the presenter's view of one item; it reports focus and keys inside it to the row. */
    private final class ItemFrame extends FrameLayout {
        Presenter owner;
        Presenter.ViewHolder holder;
        int position;

        ItemFrame(Context context) {
            super(context);
        }

        @Override
        public void requestChildFocus(View child, View focused) {
            super.requestChildFocus(child, focused);
            onItemFocused(position);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            View focused = findFocus();
            if (focused != null && onItemKey(focused, event)) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }

    private static final class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(View view) {
            super(view);
        }
    }

    /** Hands the row's items to the grid view. */
    private final class Bridge extends RecyclerView.Adapter<FrameHolder> {
        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemFrame frame = new ItemFrame(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FrameHolder(frame);
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, int position) {
            ItemFrame frame = (ItemFrame) holder.itemView;
            Object item = adapter.items.get(position);
            Presenter itemPresenter = presenter != null ? presenter : selector.getPresenter(item);
            if (frame.owner != itemPresenter) {
                if (frame.owner != null) {
                    frame.owner.onUnbindViewHolder(frame.holder);
                }
                frame.removeAllViews();
                frame.owner = itemPresenter;
                frame.holder = itemPresenter.onCreateViewHolder(frame);
                View view = frame.holder.a;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    // A view that fills its parent makes the frame fill the grid the same way.
                    RecyclerView.LayoutParams frameParams = (RecyclerView.LayoutParams) frame.getLayoutParams();
                    if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                frame.addView(view);
            }
            frame.position = position;
            itemPresenter.onBindViewHolder(frame.holder, item);
        }

        @Override
        public int getItemCount() {
            return adapter.items.size();
        }
    }
}
