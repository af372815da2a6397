package app.store;

import java.io.Serializable;
import java.util.List;

import app.cache.io.ConfigHolder;

/** The value of a stored list (watch history, watch later, reminders): its items in order. */
public final class StoreValue implements Serializable {
    public final List items;

    public StoreValue(List items) {
        this.items = items;
    }

    /** One watched item: what (info) of which kind (1 programme, 2 channel, 3 VOD), when, and where it stopped. */
    public static final class StoreItem implements Serializable {
        public final String key;
        public final byte kind;
        /** When it was watched (offset clock, ms). */
        public final long time;
        /** Where playback stopped, in seconds. */
        public final int position;
        public final int providerId;
        public final ConfigHolder info;

        public StoreItem(String key, byte kind, long time, int position, int providerId, ConfigHolder info) {
            this.key = key;
            this.kind = kind;
            this.time = time;
            this.position = position;
            this.providerId = providerId;
            this.info = info;
        }
    }
}
