/*
 * Supplies deferred work for a VOD browse fragment, chosen by kind. Kind 0 collects series or
 * movie items and hands them to the fragment on the main handler; every other kind calls initRows
 * on the fragment.
 */
package app.tasks;

import android.os.Handler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vod.parser.CatalogItem;
import app.catalog.Scheduler;
import app.core.AppGlobals;

public final class DeferredRefresh implements Z4.a_2 {
    public final int kind;
    public final VodBrowseFragment2 owner;

    public DeferredRefresh(VodBrowseFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        VodBrowseFragment2 v0 = this.owner;
        switch (this.kind) {
            case 0:
                // Items already expanded in the sorter are left out of the list.
                Iterable v1 = v0.isSeries ? Scheduler.sorter.getSeriesItems(false) : Scheduler.sorter.getMovieItems(false);
                ArrayList v2 = new ArrayList();
                for (Object item : v1) {
                    if (!Scheduler.sorter.isExpanded((CatalogItem) item)) {
                        v2.add(item);
                    }
                }
                // An empty list is replaced by null before it is handed to the runnable.
                ArrayList v0_1 = v2.isEmpty() ? null : v2;

                // With a delay of -1 the runnable goes through post, which runs it on the main
                // thread after work already queued there.
                long v0_2 = Integer.valueOf(-1).longValue();
                VodBrowseFragment2$SetItemsRunnable v3 = new VodBrowseFragment2$SetItemsRunnable(v0, v0_1);
                if (v0_2 <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(v3);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(v3, v0_2);
                }
                return Unit.INSTANCE;
            // Kind 1 and any other kind both rebuild the fragment's rows.
            case 1:
                v0.initRows();
                return Unit.INSTANCE;
            default:
                v0.initRows();
                return Unit.INSTANCE;
        }
    }
}
