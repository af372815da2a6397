package app.headers;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.HashMap;

import app.core.JsonUtils;

/** Reads the extra HTTP headers a catalogue entry asks for. */
public final class HeadersParser {

    private HeadersParser() {
    }

    public static final class Reader {

        private Reader() {
        }

        /**
         * The "headers" value: an object of header name to value (each value read as
         * JsonUtils.readString reads it, so a key in base64Keys is decoded), or a text of
         * "Name: value" pairs split by '|' or line breaks. Blank values are left out; null when
         * nothing is left.
         */
        public static HashMap<String, String> read(JsonReader reader, String key, Object base64Keys) {
            try {
                HashMap<String, String> headers = new HashMap<>();
                JsonToken token = reader.peek();
                if (token == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        put(headers, name, JsonUtils.readString(reader, key, base64Keys));
                    }
                    reader.endObject();
                } else {
                    String text = JsonUtils.readString(reader, key, base64Keys);
                    if (text != null) {
                        for (String line : text.split("[|\\n]")) {
                            int colon = line.indexOf(':');
                            if (colon > 0) {
                                put(headers, line.substring(0, colon), line.substring(colon + 1));
                            }
                        }
                    }
                }
                return headers.isEmpty() ? null : headers;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void put(HashMap<String, String> headers, String name, String value) {
            if (name == null || value == null) {
                return;
            }
            name = name.trim();
            value = value.trim();
            if (!name.isEmpty() && !value.isEmpty()) {
                headers.put(name, value);
            }
        }
    }
}
