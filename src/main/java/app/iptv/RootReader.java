/*
 * Handles two levels of a guide JSON document using one shared reader and items list. Mode 0 turns
 * an "info" object into a GuideApi.Group that is appended to items and filled by a
 * MultiActionHandler. Every other mode passes a "channels" array to a DelayedCallback. Unmatched
 * keys are skipped, so the reader stays on the next name.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.util.JsonReader;

import app.action.DelayedCallback;
import app.action.MultiActionHandler;
import app.core.JsonUtils;

import java.util.ArrayList;

public final class RootReader implements Z4.l_2 {
    public final int mode;
    public final JsonReader reader;
    public final String key;
    public final ArrayList items;

    public RootReader(JsonReader reader, String key, ArrayList items, int mode) {
        this.mode = mode;
        this.reader = reader;
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object b(Object obj) {
        try {
            switch (mode) {
                case 0: {
                    String name = (String) obj;
                    iptv.GuideApi.Group info = new iptv.GuideApi.Group();
                    if (Intrinsics.areEqual(name, "info")) {
                        // The group is added before its fields are read, so it remains in items
                        // even if reading then throws.
                        items.add(info);
                        JsonUtils.readObject(reader,
                                new MultiActionHandler(info, reader, key, name, 18));
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    String name = (String) obj;
                    if (Intrinsics.areEqual(name, "channels")) {
                        // ChannelListReader creates this reader in mode 1, so its "epg" object
                        // ends up here.
                        JsonUtils.readArray(reader,
                                new DelayedCallback(reader, items, key, name, 12));
                    } else {
                        reader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
