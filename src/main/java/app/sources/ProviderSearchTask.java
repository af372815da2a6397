package app.sources;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

import app.catalog.Scheduler;
import app.settings.SearchCounters;
import vod.parser.CatalogItem;

/**
 * The title search over the VOD catalogue: each playlist's part of the catalogue is searched on
 * its own, threads at a time, and every video, series or folder whose title matches the query
 * goes to the collector, until the collector says stop or a newer search starts.
 */
public final class ProviderSearchTask implements Z4.a_2 {
    public final int searchId;
    public final int threads;
    public final List<String> query;
    public final Z4.l_2<Object, Boolean> collector;

    public ProviderSearchTask(int searchId, int threads, List query, Z4.l_2 collector) {
        this.searchId = searchId;
        this.threads = threads;
        this.query = query;
        this.collector = collector;
    }

    @Override
    public final Object c() {
        List<CatalogItem> roots = new ArrayList<>(Scheduler.sorter.rootItem.children);
        // An answer of 2 stops the other providers' walks as well.
        Scheduler.parallelAnyMatch(roots, threads, root -> {
            List<CatalogItem> one = new ArrayList<>(1);
            one.add((CatalogItem) root);
            boolean goOn = SearchCounters.forEachItem(one, searchId, item ->
                    !SearchCounters.matches(item.config.getTitle(), query) || collector.b(item));
            return goOn ? 0 : 2;
        });
        return Unit.INSTANCE;
    }
}
