package app.iptv;

import android.util.JsonReader;

/**
 * Takes the entries of a JSON object one key at a time (through JsonEntryHandler); for each key it
 * must consume exactly that key's value from reader.
 */
public interface JsonConsumer {
    void onEntry(JsonReader reader, String key);
}
