/*
 * Predicate that is true when a catalog item's config key is in the store's pinnedKeys; both kinds
 * run the same test. The set is read on each call, so a replacement by RefreshTask is seen at
 * once.
 */
package app.catalog;

import vod.parser.CatalogItem;

public final class GroupFilter implements Z4.l_2 {
    public final int kind;
    public final CatalogManager store;

    public GroupFilter(CatalogManager catalogManager, int i) {
        this.kind = i;
        this.store = catalogManager;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.store.pinnedKeys.contains(((CatalogItem) obj).config.key));
            default:
                return Boolean.valueOf(this.store.pinnedKeys.contains(((CatalogItem) obj).config.key));
        }
    }
}
