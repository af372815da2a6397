package app.live.player;

import kotlin.Unit;
import app.epg2.ProgramHolder;

import java.util.List;
import java.util.Map;

/**
 * Collects the channels an EPG source lists: each (channel id, display names) becomes an entry of
 * the holder, kept in the map under its id. The kind only tells the call sites apart.
 */
public final class EntryCollector implements Z4.p_2<String, List<String>, Unit> {
    public final Map map;
    public final int kind;
    public final ProgramHolder holder;

    public EntryCollector(Map map, int kind, ProgramHolder holder) {
        this.map = map;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Unit g(String id, List<String> names) {
        map.put(id, holder.new ProgramInfo(id, names, null));
        return Unit.INSTANCE;
    }
}
