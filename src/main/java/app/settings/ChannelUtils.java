package app.settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.epgdata.EpgHolder;
import app.guide.Program;

/** Programme lookups of the guide that searches and programme lists share. */
public final class ChannelUtils {
    /** Raised for each new programme search; results of an older one are dropped. */
    public static final AtomicInteger counter = new AtomicInteger();

    private ChannelUtils() {
    }

    /**
     * Every programme of the loaded guide with the given key (the same show on any channel), by
     * start; without includePast the ones already over are left out.
     */
    public static List<Program> programs(String key, boolean includePast) {
        ArrayList<ConfigHolder> found = new ArrayList<>();
        if (key == null) {
            return new ArrayList<>();
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        for (Map.Entry<String, TreeMap<Long, ConfigHolder>> channel : EpgHolder.epgCache.programs.entrySet()) {
            for (ConfigHolder entry : channel.getValue().values()) {
                if (key.equals(entry.key) && (includePast || entry.end > now)) {
                    if (entry.channelId == null) {
                        entry.channelId = channel.getKey();
                    }
                    found.add(entry);
                }
            }
        }
        found.sort((a, b) -> Long.compare(a.start, b.start));
        ArrayList<Program> result = new ArrayList<>(found.size());
        for (ConfigHolder entry : found) {
            result.add(new Program(entry));
        }
        return result;
    }

    /**
     * The guide entries (or programmes) of the list as programmes of channels the app has; with
     * upcomingOnly the ones already over are left out.
     */
    public static List<Program> collect(List entries, boolean upcomingOnly) {
        ArrayList<Program> result = new ArrayList<>();
        if (entries == null) {
            return result;
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        for (Object item : entries) {
            Program program = item instanceof Program ? (Program) item
                    : item instanceof ConfigHolder ? new Program((ConfigHolder) item) : null;
            if (program == null || ChannelRepository.findChannel(Scheduler.loader, program.channelName) == null) {
                continue;
            }
            if (upcomingOnly && program.getEndMillis() <= now) {
                continue;
            }
            result.add(program);
        }
        return result;
    }
}
