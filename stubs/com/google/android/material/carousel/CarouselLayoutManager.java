// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: lays a RecyclerView's
// items out in one horizontal, scrolling line.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    // Lays the items out again after the RecyclerView's size changed.
    public void m1() {
        requestLayout();
    }
}
