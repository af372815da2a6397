package app.catalog;

import java.util.ArrayList;
import java.util.List;

import app.cache.io.ConfigHolder;
import app.guide.Program;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.store.StoreValue;
import app.tasks.MultiTask;
import vod.parser.CatalogItem;

/**
 * What the user watched and where it stopped (StoreGroup.Watched): programmes of the archive
 * (kind 1), channel records (kind 2) and VOD items (kind 3). entries is the copy in memory, read
 * from the store when first needed; MultiTask kind 13 writes new entries.
 */
public final class WatchHistory {
    /** The stored entries, newest first; null until read. */
    public static volatile List<StoreValue.StoreItem> entries;

    private WatchHistory() {
    }

    /**
     * The key an entry is kept under: the node's key for a VOD item, else channel and start of
     * the record or programme; null when none is given.
     */
    public static String keyOf(CatalogItem item, ConfigHolder config, Program program) {
        if (item != null) {
            return item.getSourceKey();
        }
        if (config != null) {
            return config.channelId + "@" + config.start;
        }
        if (program != null) {
            return program.channelName + "@" + program.getStartMillis();
        }
        return null;
    }

    /** The entries of the given kinds (all for null), newest first. */
    public static List<StoreValue.StoreItem> entriesOfKinds(Iterable<Byte> kinds) {
        List<StoreValue.StoreItem> all = load();
        ArrayList<StoreValue.StoreItem> result = new ArrayList<>();
        for (StoreValue.StoreItem entry : all) {
            if (kinds == null) {
                result.add(entry);
                continue;
            }
            for (Byte kind : kinds) {
                if (kind != null && kind == entry.kind) {
                    result.add(entry);
                    break;
                }
            }
        }
        return result;
    }

    /** The entry of the VOD item or record, or null when it was not watched. mask: Kotlin default-argument bits. */
    public static StoreValue.StoreItem find(CatalogItem item, ConfigHolder config, int mask) {
        String key = keyOf(item, config, null);
        if (key == null) {
            return null;
        }
        for (StoreValue.StoreItem entry : load()) {
            if (key.equals(entry.key)) {
                return entry;
            }
        }
        return null;
    }

    /** Where playback of the item or record stopped, in seconds; null when it was not watched. */
    public static Integer getPosition(CatalogItem item, ConfigHolder config, int mask) {
        StoreValue.StoreItem entry = find(item, config, mask);
        return entry != null ? Integer.valueOf(entry.position) : null;
    }

    /** Stores where playback of the item, record or programme stopped (in seconds). */
    public static void saveProgress(CatalogItem item, ConfigHolder config, Program program, int positionSec, int mask) {
        Scheduler.scheduleDefault(new MultiTask(item, config, program, positionSec, 13));
    }

    /** Marks the record, programme or item as watched, keeping the position stored before. */
    public static void markWatched(ConfigHolder config, Program program, CatalogItem item, int mask) {
        Scheduler.scheduleDefault(new MultiTask(item, config, program, null, 13));
    }

    private static List<StoreValue.StoreItem> load() {
        List<StoreValue.StoreItem> list = entries;
        if (list == null) {
            StoreEntry stored = Analytics.find(StoreGroup.Watched, null);
            if (stored != null && stored.value instanceof StoreValue) {
                list = ((StoreValue) stored.value).items;
                entries = list;
            }
        }
        return list != null ? list : new ArrayList<>();
    }
}
