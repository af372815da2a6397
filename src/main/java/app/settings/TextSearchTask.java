package app.settings;

import kotlin.Unit;
import java.util.List;
import java.util.Locale;

import app.cache.io.ConfigHolder;
import app.catalog.Scheduler;
import vod.parser.CatalogItem;

/**
 * The text search over the VOD catalogue: items whose title does not match the query (the title
 * search lists those) but whose description, genres, cast, director or episode name hold the term
 * go to the collector, until it says stop or a newer search starts.
 */
public final class TextSearchTask implements Z4.a_2 {
    public final List<String> query;
    public final int searchId;
    public final String term;
    public final Z4.l_2<Object, Boolean> collector;

    public TextSearchTask(List query, int searchId, String term, Z4.l_2 collector) {
        this.query = query;
        this.searchId = searchId;
        this.term = term;
        this.collector = collector;
    }

    @Override
    public final Object c() {
        String needle = term.toLowerCase(Locale.getDefault());
        SearchCounters.forEachItem(Scheduler.sorter.rootItem.children, searchId, item -> {
            if (SearchCounters.matches(item.config.getTitle(), query) || !holds(item, needle)) {
                return true;
            }
            return collector.b(item);
        });
        return Unit.INSTANCE;
    }

    private static boolean holds(CatalogItem item, String needle) {
        ConfigHolder config = item.config;
        return contains(item.description, needle) || contains(config.description, needle)
                || contains(config.episodeName, needle) || contains(config.genre, needle)
                || contains(config.cast, needle) || contains(config.director, needle);
    }

    private static boolean contains(Object text, String needle) {
        if (text instanceof List) {
            for (Object part : (List) text) {
                if (contains(part, needle)) {
                    return true;
                }
            }
            return false;
        }
        return text != null && text.toString().toLowerCase(Locale.getDefault()).contains(needle);
    }
}
