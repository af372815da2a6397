package app.iptv;

import kotlin.Unit;
import android.util.JsonReader;

import java.util.Map;

import app.core.JsonUtils;

/**
 * Reads the fields of a JSON object into a map, one key per call: each value as text (objects and
 * arrays are skipped and give null). The kind only tells the call sites apart.
 */
public final class JsonMapReader implements Z4.l_2<String, Unit> {
    public final JsonReader reader;
    public final Map map;
    public final int kind;

    public JsonMapReader(JsonReader reader, Map map, int kind) {
        this.reader = reader;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Unit b(String key) {
        map.put(key, JsonUtils.readString(reader, key, null));
        return Unit.INSTANCE;
    }
}
