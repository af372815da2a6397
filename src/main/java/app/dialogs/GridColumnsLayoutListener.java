/*
 * One-shot layout listener that replaces a placeholder grid with four side-by-side
 * VerticalGridOttView columns once the placeholder's width is known. It records that width on the
 * presenter and hides the placeholder. It then adds each column to the placeholder's FrameLayout
 * parent and registers it through createPresenter with an index from 1 to 4.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;

import app.grid.GridRow;

import kotlin.Pair;

import studio.daldefen.ottnavigator.ui.views.VerticalGridOttView;

public final class GridColumnsLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselPresenter host;
    public final VerticalGridView placeholder;

    public GridColumnsLayoutListener(CarouselPresenter presenter, VerticalGridView verticalGridView) {
        this.host = presenter;
        this.placeholder = verticalGridView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The listener removes itself first, so the rebuild runs only on the first layout change.
        // Without this, later changes would add four more columns each time.
        view.removeOnLayoutChangeListener(this);
        CarouselPresenter presenter = this.host;
        VerticalGridView verticalGridView = this.placeholder;
        // The width is read now because a view's size is only known after layout. Each column gets
        // half of it at full height, so a width of 1280 pixels gives four 640-pixel columns.
        presenter.width = verticalGridView.getWidth();
        verticalGridView.setVisibility(View.GONE);
        ViewGroup parent = (FrameLayout) verticalGridView.getParent();
        Activity activity = presenter.activity;
        VerticalGridOttView gridView = new VerticalGridOttView(activity, null, 6);
        // Clipping is turned off so children can draw past the column's bounds and padding.
        gridView.setClipChildren(false);
        gridView.setClipToPadding(false);
        parent.addView(gridView, presenter.width / 2, -1);
        GridRow gridRow = presenter.createPresenter(gridView, 1);
        Pair pair = new Pair(1, gridRow);
        VerticalGridOttView gridView2 = new VerticalGridOttView(activity, null, 6);
        gridView2.setClipChildren(false);
        gridView2.setClipToPadding(false);
        parent.addView(gridView2, presenter.width / 2, -1);
        GridRow gridRow2 = presenter.createPresenter(gridView2, 2);
        Pair pair2 = new Pair(2, gridRow2);
        VerticalGridOttView gridView3 = new VerticalGridOttView(activity, null, 6);
        gridView3.setClipChildren(false);
        gridView3.setClipToPadding(false);
        parent.addView(gridView3, presenter.width / 2, -1);
        GridRow gridRow3 = presenter.createPresenter(gridView3, 3);
        Pair pair3 = new Pair(3, gridRow3);
        VerticalGridOttView gridView4 = new VerticalGridOttView(activity, null, 6);
        gridView4.setClipChildren(false);
        gridView4.setClipToPadding(false);
        parent.addView(gridView4, presenter.width / 2, -1);
        GridRow gridRow4 = presenter.createPresenter(gridView4, 4);
        // The four index/row pairs are passed to O4.x_2.e, and the result replaces
        // presenter.presenters.
        presenter.presenters = O4.x_2.e(pair, pair2, pair3, new Pair(4, gridRow4));
    }
}
