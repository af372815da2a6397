package app.tasks;

import kotlin.Unit;
import android.util.JsonReader;

import java.util.Map;

import app.core.JsonUtils;
import app.playlist.PlaylistParser;

/**
 * Reads one member of a playlist entry's "headers" object into the map: member name to its text.
 * The values go through the parser's list of base64 keys under the parent key.
 */
public final class HeaderEntryReader implements Z4.l_2 {
    public final Map<String, String> headers;
    public final JsonReader reader;
    public final String key;
    public final PlaylistParser parser;

    public HeaderEntryReader(Map<String, String> headers, JsonReader reader, String key, PlaylistParser parser) {
        this.headers = headers;
        this.reader = reader;
        this.key = key;
        this.parser = parser;
    }

    @Override
    public final Object b(Object name) {
        String value = JsonUtils.readString(this.reader, this.key, this.parser.parseContext);
        if (value != null) {
            this.headers.put((String) name, value);
        }
        return Unit.INSTANCE;
    }
}
