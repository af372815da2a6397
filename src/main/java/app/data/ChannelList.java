package app.data;

import java.util.List;

import app.cache.io.ConfigHolder;

/** A stored list of channels, read back whole. */
public final class ChannelList {
    public final List<Entry> entries;

    public ChannelList(List<Entry> entries) {
        this.entries = entries;
    }

    /** One channel of the list: name, flags, type, number, position and its guide entry. */
    public static final class Entry {
        public final String name;
        public final byte flags;
        public final long type;
        public final short number;
        public final int index;
        public final ConfigHolder config;

        public Entry(String name, byte flags, long type, short number, int index, ConfigHolder config) {
            this.name = name;
            this.flags = flags;
            this.type = type;
            this.number = number;
            this.index = index;
            this.config = config;
        }
    }
}
