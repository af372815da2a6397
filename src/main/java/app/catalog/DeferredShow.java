/*
 * Defers a VOD launch by one more step: when called, it hands a DelayedPlay built from the same
 * six values to AppGlobals.post and returns at once, so the title lookup and the launch happen
 * later, not inside this call.
 */
package app.catalog;

import kotlin.Unit;
import android.app.Activity;

import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class DeferredShow implements Z4.a_2 {
    public final CatalogManager store;
    public final CatalogItem item;
    public final boolean flag;
    public final Activity activity;
    public final boolean sync;
    public final Z4.a_2 next;

    public DeferredShow(CatalogManager catalogManager, CatalogItem catalogItem, boolean z, Activity activity, boolean z2, Z4.a_2 supplier) {
        this.store = catalogManager;
        this.item = catalogItem;
        this.flag = z;
        this.activity = activity;
        this.sync = z2;
        this.next = supplier;
    }

    @Override
    public final Object c() {
        AppGlobals.post(new DelayedPlay(this.store, this.item, this.flag, this.activity, this.sync, this.next));
        return Unit.INSTANCE;
    }
}
