/*
 * Looks up a catalog item's stream title and, when there is one, posts a VodLaunchTask carrying
 * that title and the stored values to the main handler. It is the stage that DeferredShow queues.
 */
package app.catalog;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class DelayedPlay implements Z4.a_2 {
    public final CatalogManager store;
    public final CatalogItem item;
    public final boolean flag;
    public final Activity activity;
    public final boolean sync;
    public final Z4.a_2 next;

    public DelayedPlay(CatalogManager catalogManager, CatalogItem catalogItem, boolean z, Activity activity, boolean z2, Z4.a_2 supplier) {
        this.store = catalogManager;
        this.item = catalogItem;
        this.flag = z;
        this.activity = activity;
        this.sync = z2;
        this.next = supplier;
    }

    @Override
    public final Object c() {
        CatalogManager catalogManager = this.store;
        CatalogItem catalogItem = this.item;
        String nodeTitle = CatalogManager.getStreamTitle(catalogItem);
        // No title means nothing is launched and next is never passed on.
        if (nodeTitle == null) {
            return Unit.INSTANCE;
        }
        // A delay of -1 always takes the immediate post branch.
        long longValue = Integer.valueOf(-1).longValue();
        VodLaunchTask task = new VodLaunchTask(this.flag, catalogManager, catalogItem, this.activity, nodeTitle, this.sync, this.next);
        if (longValue <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, longValue);
        }
        return Unit.INSTANCE;
    }
}
