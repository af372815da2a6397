package app.settings;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.List;

/**
 * Reads one element of a JSON array (JsonUtils.readArray) into list: a text, a number (as its
 * text) or a boolean; any other element is skipped and gives null.
 */
public final class JsonListCollector implements Z4.a_2 {
    public final List list;
    public final JsonReader reader;

    public JsonListCollector(List list, JsonReader reader) {
        this.list = list;
        this.reader = reader;
    }

    @Override
    public final Object c() {
        try {
            JsonToken token = reader.peek();
            Object value;
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                value = reader.nextString();
            } else if (token == JsonToken.BOOLEAN) {
                value = reader.nextBoolean();
            } else {
                reader.skipValue();
                value = null;
            }
            if (value != null) {
                list.add(value);
            }
            return value;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
