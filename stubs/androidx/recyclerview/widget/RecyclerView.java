// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup that shows every item of its
// Adapter as a child view, placed in one line by its LayoutManager and scrolled to keep the focused
// child in view. Items are all bound at once; there is no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    // Size of the laid-out children along the line, padding included.
    private int contentLength;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.host = this;
        }
        scrollTo(0, 0);
        dataChanged();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        scrollTo(0, 0);
        requestLayout();
    }

    // Rebuilds all children from the adapter.
    @SuppressWarnings({"unchecked", "rawtypes"})
    void dataChanged() {
        removeAllViews();
        Adapter a = adapter;
        if (a != null) {
            int count = a.getItemCount();
            for (int i = 0; i < count; i++) {
                ViewHolder holder = a.onCreateViewHolder(this, 0);
                a.onBindViewHolder(holder, i);
                addView(holder.itemView);
            }
        }
        requestLayout();
    }

    private boolean horizontal() {
        return layoutManager != null && layoutManager.getOrientation() == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean horizontal = horizontal();
        int along = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int across = 0;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec;
            int childHeightSpec;
            if (horizontal) {
                childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : free;
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            } else {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : free;
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (horizontal) {
                along += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                across = Math.max(across, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                along += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                across = Math.max(across, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
        }
        contentLength = along;
        if (horizontal) {
            setMeasuredDimension(resolveSize(along, widthMeasureSpec), resolveSize(across + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(across + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(along, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = horizontal();
        int pos = horizontal ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (horizontal) {
                int left = pos + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                pos = left + w + lp.rightMargin;
            } else {
                int left = getPaddingLeft() + lp.leftMargin;
                int top = pos + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                pos = top + h + lp.bottomMargin;
            }
        }
        clampScroll();
    }

    private void clampScroll() {
        if (horizontal()) {
            int max = Math.max(0, contentLength - getWidth());
            scrollTo(Math.max(0, Math.min(getScrollX(), max)), 0);
        } else {
            int max = Math.max(0, contentLength - getHeight());
            scrollTo(0, Math.max(0, Math.min(getScrollY(), max)));
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Scrolls along the line just far enough to show the whole child.
        LayoutManager lm = layoutManager;
        if (lm == null) {
            return;
        }
        if (lm.canScrollHorizontally()) {
            int left = child.getLeft() - getScrollX();
            int right = child.getRight() - getScrollX();
            int width = getWidth() - getPaddingRight();
            if (left < getPaddingLeft()) {
                scrollBy(left - getPaddingLeft(), 0);
            } else if (right > width) {
                scrollBy(right - width, 0);
            }
        } else if (lm.canScrollVertically()) {
            int top = child.getTop() - getScrollY();
            int bottom = child.getBottom() - getScrollY();
            int height = getHeight() - getPaddingBottom();
            if (top < getPaddingTop()) {
                scrollBy(0, top - getPaddingTop());
            } else if (bottom > height) {
                scrollBy(0, bottom - height);
            }
        }
        clampScroll();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    // Makes the child views for a RecyclerView and fills them for a position.
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (host != null) {
                host.dataChanged();
            }
        }
    }

    // One item's view.
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    // Decides the direction of the line the items are placed in and whether it scrolls.
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        // 0 lays the items out left to right, 1 top to bottom.
        public abstract int getOrientation();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
