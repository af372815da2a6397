package app.iptv;

import kotlin.Unit;
import java.util.List;

import org.json.JSONArray;

/**
 * Takes one loaded page of search results into the caller's list: pages hold 14 entries, so an
 * offset inside a page skips the entries before it.
 */
public final class ResultCallback implements Z4.l_2<Object, Unit> {
    public final List results;
    public final int offset;
    public final IptvSource source;

    public ResultCallback(List results, int offset, IptvSource source) {
        this.results = results;
        this.offset = offset;
        this.source = source;
    }

    @Override
    public final Unit b(Object page) {
        JSONArray entries = (JSONArray) page;
        for (int i = offset % 14; i < entries.length(); i++) {
            Object entry = entries.opt(i);
            if (entry != null) {
                results.add(entry);
            }
        }
        return Unit.INSTANCE;
    }
}
