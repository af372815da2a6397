package app.ui.dialogs;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.catalog.Scheduler;
import app.core.PacketWriter;
import app.guide.Category;
import app.guide.Channel;
import app.stream.ItemReader;
import serialization.ChannelSerializer;

/**
 * The quick-start copies of the channel lists (ChannelSync): one per playlist, kept when the
 * playlist loaded and used when its provider does not answer, and the merged list of all
 * playlists, shown at start before the playlists are loaded again. Each is a small store of
 * DialogRegistry: a marker byte 2, then the channels as ChannelSerializer writes them.
 */
public final class ChannelCache {
    private ChannelCache() {
    }

    /** Runs the write of a copy in the background; the other arguments are not needed. */
    public static void schedule(String key, boolean unused, Z4.a_2 write, int mask) {
        Scheduler.scheduleDefault(write);
    }

    /** One stored copy of a channel list, named by its store key. */
    public abstract static class Entry {
        public final String key;

        protected Entry(String key) {
            this.key = key;
        }

        /** The stored channels; empty when there are none. */
        public final ArrayList load() {
            ArrayList result = new ArrayList();
            HashMap<String, Category> categories = new HashMap<>();
            DialogRegistry.load(new Z4.l_2<ItemReader, Unit>() {
                @Override
                public Unit b(ItemReader reader) {
                    byte version = reader.unpacker.readByte();
                    ArrayList<Object> channels = reader.readArray(new Z4.l_2<ItemReader, Object>() {
                        @Override
                        public Object b(ItemReader element) {
                            return ChannelSerializer.decode(element, categories, version);
                        }
                    });
                    if (channels != null) {
                        result.addAll(channels);
                    }
                    return Unit.INSTANCE;
                }
            }, key);
            return result;
        }

        /** A task that replaces the stored copy with these channels. */
        public final Z4.a_2<Unit> saver(List channels) {
            ArrayList snapshot = new ArrayList(channels);
            return new Z4.a_2<Unit>() {
                @Override
                public Unit c() {
                    DialogRegistry.register(new Z4.l_2<PacketWriter, Unit>() {
                        @Override
                        public Unit b(PacketWriter out) {
                            out.writeByte((byte) 2);
                            out.writeList(snapshot, new Z4.l_2<Object, Unit>() {
                                @Override
                                public Unit b(Object channel) {
                                    ChannelSerializer.write(out, (Channel) channel);
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    }, key);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /** The copy of one playlist's channels (by its entry id). */
    public static final class PlaylistCache extends Entry {
        public PlaylistCache(int id) {
            super("channels_" + id);
        }
    }

    /** The copy of the merged channel list of all playlists. */
    public static final class Merged extends Entry {
        public static final Merged instance = new Merged();

        private Merged() {
            super("channels_all");
        }
    }
}
