/*
 * Refills column 3 with a program list and selects the program airing now, but only while its view
 * is still attached and its requestId equals requestCounter. It pairs the selection logic of
 * SelectCurrentTask with the staleness checks of the other view-bound tasks; exceptions are
 * logged.
 */
package app.dialogs;

import android.view.View;

import app.grid.GridRow;
import app.core.AppGlobals;
import app.guide.Program;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class UpdateCardsTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final CarouselPresenter presenter;
    public final List list;

    public UpdateCardsTask(WeakReference viewRef, int requestId, CarouselPresenter presenter, List list) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public final void run() {
        try {
            // With no view reference only the request id is checked; a collected or detached view
            // drops the update.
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
            // A mismatched request id means another request is current, so this list is discarded
            // without touching the column.
            if (this.requestId == this.presenter.requestCounter.get()) {
                GridRow<Object> gridRow = this.presenter.presenters.get(Integer.valueOf(3));
                if (gridRow != null) {
                    gridRow.setItems(this.list);
                    Iterator it = this.list.iterator();
                    Object current;
                    while (true) {
                        if (!it.hasNext()) {
                            current = null;
                            break;
                        }
                        current = it.next();
                        if (!(current instanceof Program)) {
                            continue;
                        }
                        long startMillis = ((Program) current).getStartMillis();
                        long endMillis = ((Program) current).getEndMillis();
                        N4.f_2 lazy2 = AppGlobals.mainHandler;
                        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                        // Start and end are both inclusive against the clock plus
                        // AppGlobals.timeOffset; non-Program entries are skipped, and no match
                        // selects null.
                        if (startMillis <= now && now <= endMillis) {
                            break;
                        }
                    }
                    gridRow.select(current, null);
                }
            }
        } catch (Exception x) {
            AppGlobals.logError(x, null);
        }
    }
}
