package app.catalog;

import java.util.LinkedHashMap;

import app.cache.io.ConfigHolder;
import app.guide.Category;
import app.guide.Channel;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;

/**
 * Keeps what was played last (StoreGroup.LastWatched), which the start screen and auto-start read
 * back: the channel and group names and "live", or "archive" with the programme as the value.
 * The channel itself is stored as well (DispatchFunction 5, StoreGroup.LastWatchedCh), so it can
 * be shown before the playlists have loaded.
 */
public final class PlaybackHistory {
    private PlaybackHistory() {
    }

    /**
     * live is (channel, group) for live playback, archive is (channel, group, programme) for an
     * archive one; the third argument and the mask (Kotlin default arguments) are not needed.
     */
    public static void save(N4.d_2<Channel, Category> live, N4.g<Channel, Category, ConfigHolder> archive, Object unused, int mask) {
        Channel channel;
        Category category;
        ConfigHolder event = null;
        if (archive != null) {
            channel = archive.j;
            category = archive.k;
            event = archive.l;
        } else if (live != null) {
            channel = live.j;
            category = live.k;
        } else {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("channel", channel.name);
        if (category != null) {
            params.put("category", category.name);
        }
        params.put("type", event != null ? "archive" : "live");
        Analytics.save(StoreGroup.LastWatched, new StoreEntry(null, params, event, 7), null);
        Scheduler.scheduleDefault(new Z4.a_2<Object>() {
            @Override
            public Object c() {
                return new DispatchFunction(5).b(channel);
            }
        });
    }
}
