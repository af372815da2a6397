package app.cache.io;

import android.util.LruCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import app.core.DateFormatHolder;
import app.dispatch.DispatchHolder;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * The loaded guide (EpgHolder.epgCache): the programmes of each channel, ordered by start, as the
 * guide loaders hand them over (save) and the screens ask for them (entriesBetween). Clearing
 * the maps and moving expiresAt starts a fresh period, so the next load fills it anew.
 */
public final class EpgCache {
    /** Channel name to its programmes by start time. */
    public final Map<String, TreeMap<Long, ConfigHolder>> programs = new ConcurrentHashMap<>();
    /** Channel name to the icon the guide gives it. */
    public final Map<String, String> images = new ConcurrentHashMap<>();
    /** Guide channel id to the channel name it was matched to. */
    public final Map<String, String> channels = new ConcurrentHashMap<>();
    /** Programme key to its longer description. */
    public final Map<String, ConfigHolder> details = new ConcurrentHashMap<>();
    /** When the stored programmes count as old (offset clock, ms). */
    public long expiresAt;
    /** The guide files kept on disk, under "epg" in the cache folder (DispatchHolder.getCacheFile names them). */
    public final DispatchHolder dispatch = new DispatchHolder(new File(NavigatorApplication.instance != null ? NavigatorApplication.instance.getCacheDir() : null, "epg"));
    /** The day stamp in those files' names. */
    public final N4.f_2<DateFormatHolder> dateFormat = new N4.f_2<>(DateFormatHolder::new);
    /** Guide files read back from disk, kept in memory; emptied when the files are cleaned up. */
    public final LruCache<String, Object> cache = new LruCache<>(64);

    /**
     * Stores the programmes of the channel: with replace its earlier ones are dropped first,
     * otherwise a programme replaces the one with the same start. A null cache stores nothing;
     * mask is the Kotlin default-argument mask.
     */
    public static void save(EpgCache cache, String channel, List<? extends ConfigHolder> list, boolean replace, boolean keepOld, int mask) {
        if (cache == null || channel == null) {
            return;
        }
        synchronized (cache) {
            TreeMap<Long, ConfigHolder> stored = replace ? null : cache.programs.get(channel);
            if (stored == null) {
                stored = new TreeMap<>();
            }
            for (ConfigHolder program : list) {
                stored.put(program.start, program);
            }
            cache.programs.put(channel, stored);
        }
    }

    /** The programmes of the channel that run at some time between start and end, by start. */
    public List<ConfigHolder> entriesBetween(long start, long end, String channel) {
        TreeMap<Long, ConfigHolder> stored = channel != null ? programs.get(channel) : null;
        if (stored == null) {
            return Collections.emptyList();
        }
        ArrayList<ConfigHolder> result = new ArrayList<>();
        synchronized (this) {
            for (ConfigHolder program : stored.headMap(end, false).values()) {
                if (program.end > start) {
                    result.add(program);
                }
            }
        }
        return result;
    }
}
