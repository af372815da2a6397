package app.core;

import kotlin.Unit;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Streaming JSON helpers over android.util.JsonReader: objects are walked key by key through a
 * callback, arrays element by element, and scalar values are read leniently.
 */
public final class JsonUtils {
    /** Keys read plainly by default: the empty set (no value is base64-encoded). */
    public static final N4.f_2<Set<String>> shared = new N4.f_2<>(new Z4.a_2<Set<String>>() {
        @Override
        public Set<String> c() {
            return Collections.emptySet();
        }
    });

    private JsonUtils() {
    }

    /** Passes a reader failure on unchanged (callers catch IOException where they care). */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /** A lenient reader over the text. */
    public static JsonReader newReader(Reader reader) {
        JsonReader json = new JsonReader(reader);
        json.setLenient(true);
        return json;
    }

    /**
     * Walks an object: onKey gets each key and must consume exactly that key's value. A value
     * that is not an object is skipped.
     */
    public static void readObject(JsonReader reader, Function1<? super String, ?> onKey) {
        try {
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
                return;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                onKey.invoke(reader.nextName());
            }
            reader.endObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Walks an array: onItem runs once per element and must consume it. Returns what onItem
     * returned for each element. A value that is not an array is skipped (empty list).
     */
    public static <T> ArrayList<T> readArray(JsonReader reader, Function0<? extends T> onItem) {
        try {
            ArrayList<T> results = new ArrayList<>();
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                return results;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                results.add(onItem.invoke());
            }
            reader.endArray();
            return results;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads a scalar as text (numbers and booleans as written, null as null; an object or array
     * is skipped and gives null). When key is one of keys, the value is base64 text and is
     * decoded (UTF-8).
     */
    public static String readString(JsonReader reader, String key, Object keys) {
        try {
            String value;
            switch (reader.peek()) {
                case NULL:
                    reader.nextNull();
                    return null;
                case BOOLEAN:
                    value = String.valueOf(reader.nextBoolean());
                    break;
                case STRING:
                case NUMBER:
                    value = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    return null;
            }
            if (key != null && keys instanceof Collection && ((Collection<?>) keys).contains(key)) {
                try {
                    value = new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    // not base64 after all: kept as read
                }
            }
            return value;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** A string or an array of strings, joined with the separator; null when there is none. */
    public static String readJoinedString(JsonReader reader, String separator, String key, Object keys) {
        try {
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                return readString(reader, key, keys);
            }
            StringBuilder out = new StringBuilder();
            reader.beginArray();
            while (reader.hasNext()) {
                String item = readString(reader, key, keys);
                if (item != null && !item.isEmpty()) {
                    if (out.length() > 0) {
                        out.append(separator);
                    }
                    out.append(item);
                }
            }
            reader.endArray();
            return out.length() == 0 ? null : out.toString();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** true, a non-zero number, or the text "true"/"1"/"yes"; anything else is false. */
    public static boolean readBoolean(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BOOLEAN:
                    return reader.nextBoolean();
                case NUMBER:
                    return reader.nextDouble() != 0.0;
                case STRING:
                    String text = reader.nextString().trim();
                    return text.equalsIgnoreCase("true") || text.equals("1") || text.equalsIgnoreCase("yes");
                case NULL:
                    reader.nextNull();
                    return false;
                default:
                    reader.skipValue();
                    return false;
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Skips the next value. */
    public static void readAndDiscard(JsonReader reader) {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** The keys and scalar values of a JSON object text; empty when the text is none. */
    public static Map<String, String> parseMap(String text) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (text == null || text.trim().isEmpty()) {
            return map;
        }
        try {
            JsonReader reader = newReader(new StringReader(text));
            readObject(reader, key -> {
                map.put(key, readString(reader, null, null));
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            AppGlobals.logError(e, "parseMap");
        }
        return map;
    }
}
