/*
 * Two refresh jobs for the VOD catalog, chosen by kind. Kind 0 reloads the stored hidden and
 * favourite lists into the store. Any other kind reloads all sources when the VOD module is on and
 * the load interval has elapsed.
 */
package app.catalog;

import kotlin.collections.EmptySet;
import java.util.AbstractCollection;
import java.util.ArrayList;

import app.core.AppGlobals;
import app.settings2.AppSettings;
import app.tasks.ItemCollector;
import app.ui.dialogs.FavoriteCollector;
import app.ui.dialogs.DialogRegistry;
import app.ui.dialogs.VodFavorites;
import app.util.MathUtils;

public final class RefreshTask implements Runnable {
    public final int kind;
    public final CatalogManager store;

    public RefreshTask(CatalogManager catalogManager, int i) {
        this.kind = i;
        this.store = catalogManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CatalogManager store = this.store;
                AbstractCollection abstractCollection = store.expandedPaths;
                ArrayList arrayList = new ArrayList();
                DialogRegistry.load(new ItemCollector(2, arrayList), "f_vodhid");
                // Hidden entries are added to expandedPaths, never replacing what it already
                // holds.
                abstractCollection.addAll(arrayList);
                a5.m_2 holder = new a5.m_2();
                DialogRegistry.load(new FavoriteCollector(holder, 0), "f_vodfav");
                VodFavorites favoriteSet = (VodFavorites) holder.k;
                // With no stored favourites, pinnedKeys becomes an empty set rather than null.
                if (favoriteSet == null) {
                    favoriteSet = new VodFavorites(EmptySet.INSTANCE);
                }
                store.pinnedKeys = (java.util.Set) favoriteSet.values;
                return;
            default:
                if (AppSettings.ModuleVOD.getBoolean(true)) {
                    CatalogManager store2 = this.store;
                    long lastRefresh = store2.lastRefresh;
                    // Reload once the configured interval has passed since the last refresh.
                    if (MathUtils.toMillis((int) AppSettings.VodLoadRate.getLong(true)) + lastRefresh < System.currentTimeMillis() + AppGlobals.timeOffset) {
                        // For example, with lastRefresh 1,000,000, a 600,000 ms interval and an
                        // adjusted clock of 1,700,000, the sum 1,600,000 is earlier, so the stamp
                        // is set to the adjusted now before refreshAll(false) runs.
                        store2.lastRefresh = System.currentTimeMillis() + AppGlobals.timeOffset;
                        store2.refreshAll(false);
                    }
                }
                return;
        }
    }
}
