package app.action;

import kotlin.jvm.internal.Intrinsics;
import app.cache.io.ConfigHolder;
import app.core.AppGlobals;

import java.util.ArrayList;

public final class RecentCache {
    public static volatile ArrayList<CacheEntry> entries = new ArrayList<>();

    // Marks every entry of the same channel as stale, then runs the callback.
    public static void invalidateThen(CacheEntry entry, Z4.a_2 onComplete) {
        // Channel ids are compared with Intrinsics.areEqual, the same test PlaybackLauncher uses to select
        // entries.
        String key = entry.item.channelId;
        for (CacheEntry e : entries) {
            if (Intrinsics.areEqual(e.item.channelId, key)) {
                e.lastUsed = 0L;
            }
        }
        onComplete.c();
    }


    public static final class CacheEntry {
        public final ConfigHolder item;
        public final long added;
        public long lastUsed;

        public CacheEntry(ConfigHolder item, long added) {
            this.item = item;
            this.added = added;
            // lastUsed starts at the construction time, shifted by AppGlobals.timeOffset like
            // every clock here. added is kept as given.
            this.lastUsed = System.currentTimeMillis() + AppGlobals.timeOffset;
        }
    }
}
