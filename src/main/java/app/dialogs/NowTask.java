/*
 * Applies a channel list for a category to column 2 and selects the remembered or first channel,
 * but only while the request is still current. The task quits silently if its view is gone or
 * detached, or if requestCounter no longer equals requestId; errors while updating are logged.
 */
package app.dialogs;

import android.view.View;

import app.grid.GridRow;
import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NowTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final CarouselPresenter presenter;
    public final Category category;
    public final List list;
    public final Object key;

    public NowTask(WeakReference viewRef, int requestId, CarouselPresenter presenter, Category category, List list, Object key) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.presenter = presenter;
        this.category = category;
        this.list = list;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            // A null reference skips the view check entirely; only a reference whose view was
            // collected or detached stops the task.
            WeakReference ref = this.viewRef;
            if (ref != null) {
                View view = (View) ref.get();
                if (view == null) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }
            if (this.requestId != this.presenter.requestCounter.get()) {
                return;
            }
            CarouselPresenter carouselPresenter = this.presenter;
            Category it = this.category;
            // selectedCategory is set before the column is touched, so it changes even when column
            // 2 is missing.
            carouselPresenter.selectedCategory = it;
            GridRow<Object> gridRow = this.presenter.presenters.get(Integer.valueOf(2));
            if (gridRow != null) {
                gridRow.setItems(this.list);
            }
            GridRow<Object> gridRow2 = this.presenter.presenters.get(Integer.valueOf(2));
            if (gridRow2 != null) {
                // The channel stored under key in itemsByCategory wins; without one, the first
                // element of the list from ListUtils2.firstOrNull is selected.
                Channel channel = this.presenter.itemsByCategory.get(this.key);
                if (channel == null) {
                    channel = (Channel) ListUtils2.firstOrNull(this.list);
                }
                gridRow2.select(channel, null);
            }
        } catch (Exception x) {
            AppGlobals.logError(x, null);
        }
    }
}
