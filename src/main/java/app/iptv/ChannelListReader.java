/*
 * Walks a channel-list JSON document with one callback class whose mode picks the level. The
 * default mode sends a "channels" array to ProfileAction, mode 1 sends an "epg" object to a
 * RootReader, and mode 2 collects "title" strings. All modes share one reader and one items list,
 * so every level appends into the same list.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.util.JsonReader;

import app.core.JsonUtils;
import app.provider.ProfileAction;
import app.util.MathUtils;

import java.util.ArrayList;

public final class ChannelListReader implements Z4.l_2 {
    public final int mode;
    public final JsonReader reader;
    public final ArrayList items;

    /**
     * Mode 0 and any value other than 1 or 2 take the default branch, which dispatches on
     * "channels".
     */
    public ChannelListReader(JsonReader reader, ArrayList items, int i) {
        this.mode = i;
        this.reader = reader;
        this.items = items;
    }

    @Override
    public final Object b(Object obj) {
        try {
            ArrayList items = this.items;
            JsonReader reader = this.reader;
            switch (mode) {
                // Mode 1 leaves the switch and falls through to the epg handling that follows it.
                case 1:
                    break;
                case 2:
                    String key = (String) obj;
                    if (Intrinsics.areEqual(key, "title")) {
                        // A title for which nullIfBlank returns null is not added, so items
                        // receives only the values it passes through.
                        String cleanOrNull = MathUtils.nullIfBlank(reader.nextString());
                        if (cleanOrNull != null) {
                            items.add(cleanOrNull);
                        }
                    } else if (Intrinsics.areEqual(key, "id")) {
                        // The id is skipped like any unknown key, so only titles reach items.
                        reader.skipValue();
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                default:
                    String key2 = (String) obj;
                    if (Intrinsics.areEqual(key2, "channels")) {
                        JsonUtils.readArray(
                                reader,
                                new ProfileAction(
                                        reader,
                                        key2,
                                        items,
                                        1));
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
            }
            JsonReader reader2 = this.reader;
            ArrayList items2 = this.items;
            String key3 = (String) obj;
            if (Intrinsics.areEqual(key3, "epg")) {
                // The RootReader in mode 1 appends into the same items list, looking for a
                // "channels" array inside the epg object.
                JsonUtils.readObject(
                        reader2,
                        new RootReader(reader2, key3, items2, 1));
            } else {
                reader2.skipValue();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public ChannelListReader(JsonReader reader, ArrayList items, String key) {
        // Fixes mode 2, the title-collecting level used for each channel object.
        this.mode = 2;
        this.reader = reader;
        this.items = items;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
