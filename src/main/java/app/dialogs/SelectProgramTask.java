package app.dialogs;

import android.view.View;

import app.grid.GridRow;
import app.common.ObjectUtils;
import app.core.AppGlobals;
import app.guide.Program;
import app.settings.TimeFormatter;
import app.util.Lazy2;
import app.util.Pair;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Selects the day entry in column 4 for a program, a Pair or the current time. It is dropped on a
 * lost or detached view or a stale requestId.
 */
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
                    if (this.item instanceof Program) {
                        startMillis = ((Program) this.item).getStartMillis();
                    } else if (this.item instanceof Pair) {
                        // The Pair's first value must be a Long; anything else throws and is only
                        // logged.
                        startMillis = (Long) ((Pair) this.item).first;
                    } else {
                        Lazy2 lazy2 = AppGlobals.mainHandler;
                        startMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                    }
                    // Every start time on the same day maps to the same label, so all programs of
                    // a day select one entry.
                    String time = TimeFormatter.formatWeekdayDate(startMillis);
                    Iterator it = gridRow.getItems().iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        Pair pair = match instanceof Pair ? (Pair) match : null;
                        // Non-Pair entries compare as null and never match a non-null label; no
                        // match selects null.
                        if (ObjectUtils.areEqual(pair != null ? pair.second : null, time)) {
                            break;
                        }
                    }
                    gridRow.select(match, null);
                }
            }
        } catch (Exception x) {
            AppGlobals.logError(x, null);
        }
    }
}
