/*
 * Returns the zero-based position of the first item in the ordered set that WatchHistory.find maps
 * to null, or -1 if there is none; for items A, B and C where only B has no match, the result is
 * 1.
 */
package app.tasks;

import java.util.LinkedHashSet;

import app.catalog.WatchHistory;
import app.collections.Lists;
import vod.parser.CatalogItem;

public final class FirstMissingIndexSupplier implements Z4.a_2 {
    public final LinkedHashSet<CatalogItem> items;

    public FirstMissingIndexSupplier(LinkedHashSet<CatalogItem> set) {
        this.items = set;
    }

    @Override
    public final Object c() {
        int counter = 0;
        for (Object item : this.items) {
            int index = counter + 1;
            // Stops with an error once the counter wraps negative, so a wrapped value is never
            // returned as a position.
            if (counter < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            if (WatchHistory.find((CatalogItem) item, null, 2) == null) {
                return counter;
            }
            counter = index;
        }
        return -1;
    }
}
