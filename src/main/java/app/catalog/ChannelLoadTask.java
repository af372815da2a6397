/*
 * Packs one of two deferred catalog loads into a no-argument callback whose kind is fixed by the
 * constructor used: kind 0 parses a provider source at once through loadSource, and kind 1 hands
 * the same values to scheduleLoad.
 */
package app.catalog;

import kotlin.Unit;
import app.defaults.Catalog;
import vod.parser.CatalogSource;

public final class ChannelLoadTask implements Z4.a_2 {
    public final int kind;
    public final CatalogManager store;
    public final Catalog.ProviderEntry source;
    public final boolean flag;
    public final CatalogManager.LoadProgress callback;

    public ChannelLoadTask(CatalogManager catalogManager, Catalog.ProviderEntry source, boolean z, CatalogManager.LoadProgress callback) {
        this.kind = 0;
        this.store = catalogManager;
        this.source = source;
        this.flag = z;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                CatalogSource parseRequest = new CatalogSource(this.source, this.flag);
                this.store.loadSource(parseRequest, this.callback);
                return Unit.INSTANCE;
            default:
                this.store.scheduleLoad(this.callback, this.source, this.flag);
                return Unit.INSTANCE;
        }
    }

    /**
     * Told apart from the kind 0 constructor only by argument order, with the progress callback
     * second.
     */
    public ChannelLoadTask(CatalogManager catalogManager, CatalogManager.LoadProgress loadProgress, Catalog.ProviderEntry providerEntry, boolean z) {
        this.kind = 1;
        this.store = catalogManager;
        this.callback = loadProgress;
        this.source = providerEntry;
        this.flag = z;
    }
}
