package app.iptv;

import kotlin.Unit;
import android.util.JsonReader;

import app.content.M3uParser;
import app.core.JsonUtils;

import java.util.EnumMap;

/**
 * Reads a JSON channel list, one key per call. Mode 0 is the top level: each object of the
 * "channels" array is read in mode 1 (its fields named as playlist attributes, "name"/"title" the
 * channel name, "url" the stream) and handed to onEntry as (attributes, url).
 */
public final class ChannelReader implements Z4.l_2<String, Unit> {
    public final JsonReader reader;
    public final Z4.p_2 onEntry;
    public final int mode;
    final EnumMap<M3uParser.Key, String> attrs = new EnumMap<>(M3uParser.Key.class);
    String url;

    public ChannelReader(JsonReader reader, Z4.p_2 onEntry, int mode) {
        this.reader = reader;
        this.onEntry = onEntry;
        this.mode = mode;
    }

    @Override
    public final Unit b(String key) {
        if (mode == 0) {
            if (key.equals("channels")) {
                JsonUtils.readArray(reader, () -> {
                    ChannelReader item = new ChannelReader(reader, onEntry, 1);
                    JsonUtils.readObject(reader, item);
                    if (item.url != null) {
                        onEntry.g(item.attrs, item.url);
                    }
                    return Unit.INSTANCE;
                });
            } else {
                JsonUtils.readString(reader, key, null);
            }
            return Unit.INSTANCE;
        }
        String value = JsonUtils.readString(reader, key, null);
        if (value == null) {
            return Unit.INSTANCE;
        }
        if (key.equals("url")) {
            url = value;
        } else if (key.equals("name") || key.equals("title")) {
            attrs.put(M3uParser.Key.NAME, value);
        } else {
            M3uParser.Key attr = M3uParser.Key.forName(key);
            if (attr != null) {
                attrs.put(attr, value);
            }
        }
        return Unit.INSTANCE;
    }
}
