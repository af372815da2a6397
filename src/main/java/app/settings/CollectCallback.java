package app.settings;

import java.util.Collection;
import java.util.List;

import app.cache.io.ConfigHolder;
import app.dialogs.CacheAddAction;
import app.guide.Program;

/**
 * Test of one guide entry in the programme search (TaskRunner2): an entry whose title (with deep
 * search also its description) holds the query is added to results as a programme. Answers false,
 * ending the walk, once a newer programme search or a newer search of the dialog has started.
 */
public final class CollectCallback implements Z4.l_2 {
    public final int token;
    public final List query;
    public final CacheAddAction onFinish;
    public final Collection results;
    public final boolean deep;

    public CollectCallback(int token, List query, CacheAddAction onFinish, Collection results, boolean deep) {
        this.token = token;
        this.query = query;
        this.onFinish = onFinish;
        this.results = results;
        this.deep = deep;
    }

    @Override
    public final Object b(Object item) {
        if (token != ChannelUtils.counter.get() || onFinish.generation != onFinish.owner.requestCounter.get()) {
            return Boolean.FALSE;
        }
        ConfigHolder entry = (ConfigHolder) item;
        if (SearchCounters.matches(entry.title, query) || (deep && SearchCounters.matches(entry.getDescription(), query))) {
            results.add(new Program(entry));
        }
        return Boolean.TRUE;
    }
}
