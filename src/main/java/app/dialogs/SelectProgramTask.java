/*
 * Selects in column 4 the entry for the day of a given item, after checking that the referenced
 * view is still attached and requestId is current. The item's time becomes a weekday-date string
 * via TimeFormatter.formatWeekdayDate, which is compared with the k value of each N4.d_2 entry;
 * exceptions are logged.
 */
package app.dialogs;

import android.view.View;

import app.grid.GridRow;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.guide.Program;
import app.settings.TimeFormatter;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class SelectProgramTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final CarouselPresenter presenter;
    public final Object item;

    public SelectProgramTask(WeakReference viewRef, int requestId, CarouselPresenter presenter, Object item) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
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
            if (this.requestId == this.presenter.requestCounter.get()) {
                GridRow<Object> gridRow = this.presenter.presenters.get(Integer.valueOf(4));
                if (gridRow != null) {
                    long startMillis;
                    // The time source depends on the item type: a Program's start, the j value of
                    // an N4.d_2, or otherwise the clock plus AppGlobals.timeOffset, so any other
                    // item selects today. A j value that is null or not a Long throws here, and
                    // the exception is logged.
                    if (this.item instanceof Program) {
                        startMillis = ((Program) this.item).getStartMillis();
                    } else if (this.item instanceof N4.d_2) {
                        startMillis = (Long) ((N4.d_2) this.item).j;
                    } else {
                        N4.f_2 lazy2 = AppGlobals.mainHandler;
                        startMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                    }
                    String time = TimeFormatter.formatWeekdayDate(startMillis);
                    Iterator it = gridRow.getItems().iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        N4.d_2 pair = match instanceof N4.d_2 ? (N4.d_2) match : null;
                        // The first N4.d_2 whose k equals the formatted string wins; entries of
                        // other types compare as null.
                        if (Intrinsics.areEqual(pair != null ? pair.k : null, time)) {
                            break;
                        }
                    }
                    // With no match the column's selection is set with null.
                    gridRow.select(match, null);
                }
            }
        } catch (Exception x) {
            AppGlobals.logError(x, null);
        }
    }
}
