/*
 * Watches a view's layout and, only when its bounds actually change, posts a DeferredTask bound to
 * the CarouselLayoutManager onto that view, so the task runs on a later turn of the view's message
 * queue rather than inside the layout callback.
 */
package carousel;

import android.view.View;

import app.compat.DeferredTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public void onLayoutChange(
            View child,
            int l,
            int t,
            int r,
            int b,
            int oldl,
            int oldt,
            int oldr,
            int oldb
    ) {
        // A layout pass that leaves all four edges the same posts nothing.
        if (l != oldl || t != oldt || r != oldr || b != oldb) {
            child.post(new DeferredTask(10, carouselLayoutManager));
        }
    }
}
