/*
 * Selects in column 3 the first entry that is a Program whose start time equals the j value of
 * item, once the request is still current. Like the other view-bound tasks it stops if the
 * referenced view is gone or detached, and it logs any exception instead of throwing it.
 */
package app.dialogs;

import android.view.View;

import app.grid.GridRow;
import kotlin.jvm.internal.Intrinsics;
import app.guide.Program;
import app.core.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class SelectChannelTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final CarouselPresenter presenter;
    public final Object item;

    public SelectChannelTask(WeakReference viewRef, int requestId, CarouselPresenter presenter, Object item) {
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
                GridRow<Object> gridRow = this.presenter.presenters.get(Integer.valueOf(3));
                if (gridRow != null) {
                    Iterator it = gridRow.getItems().iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        // Entries that are not Program compare as null, and an item that is not an
                        // N4.d_2 also compares as null, so in that case the first non-Program
                        // entry matches. Example: with a non-N4.d_2 item and a column holding a
                        // header object followed by programs, the header is selected.
                        Program program = match instanceof Program ? (Program) match : null;
                        Long startMillis = program != null ? Long.valueOf(program.getStartMillis()) : null;
                        N4.d_2 pair = this.item instanceof N4.d_2 ? (N4.d_2) this.item : null;
                        if (Intrinsics.areEqual(startMillis, pair != null ? pair.j : null)) {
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
