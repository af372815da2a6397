/*
 * Removes from the store every node matched by a FilterPredicate built for one provider source.
 * Kind 0 passes 1 to FilterPredicate and any other kind passes 0, so the two kinds pick opposite
 * predicate modes.
 */
package app.catalog;

import kotlin.Unit;
import app.defaults.Catalog;

public final class StageLoader implements Z4.a_2 {
    public final int kind;
    public final CatalogManager store;
    public final Catalog.ProviderEntry source;

    public StageLoader(CatalogManager catalogManager, Catalog.ProviderEntry source, int i) {
        this.kind = i;
        this.store = catalogManager;
        this.source = source;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.store.removeNodes(new FilterPredicate(this.source, 1));
                return Unit.INSTANCE;
            default:
                this.store.removeNodes(new FilterPredicate(this.source, 0));
                return Unit.INSTANCE;
        }
    }
}
