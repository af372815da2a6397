/*
 * Predicate over catalog items. b returns true exactly when the item's providerId equals the id of
 * the provider entry given at construction, and every mode value gives that same comparison.
 */
package app.catalog;

import app.defaults.Catalog;
import vod.parser.CatalogItem;

/**
 * Matches a catalog item against the provider of an entry
 */
public final class FilterPredicate implements Z4.l_2 {

    public final int mode;

    public final Catalog.ProviderEntry filter;

    public FilterPredicate(Catalog.ProviderEntry filter, int flag) {
        this.mode = flag;
        this.filter = filter;
    }

    @Override
    public final Object b(Object obj) {
        int mode = this.mode;
        CatalogItem item = (CatalogItem) obj;
        switch (mode) {
            case 0:
                return item.providerId == filter.id;
            default:
                return item.providerId == filter.id;
        }
    }
}
