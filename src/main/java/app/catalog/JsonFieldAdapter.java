/*
 * Two-argument callback that moves one named field between channel data and JSON. kind 0 writes
 * the value stored under key in the state's extras as a JSON integer, and writes nothing when the
 * value is absent. Any other kind reads the next JSON string into the given map under key. An
 * IOException is rethrown unchecked, so it still reaches the caller of g.
 */
package app.catalog;

import kotlin.Unit;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

public final class JsonFieldAdapter implements Z4.p_2 {
    
    public final String key;
    public final int kind;
    
    public JsonFieldAdapter(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }
    
    @Override
    public Object g(Object obj, Object obj2) {
        try {
            switch (kind) {
                case 0:
                    return applyWrite((ChannelState) obj, (JsonWriter) obj2);
                default:
                    return applyRead((HashMap) obj, (JsonReader) obj2);
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }
    
    private Unit applyWrite(ChannelState state, JsonWriter writer) throws IOException {
        Object extra = state.extras.get(key);
        if (extra != null) {
            // The stored extra must be an Integer; any other type throws ClassCastException.
            writer.name(key).value((Integer) extra);
        }
        return Unit.INSTANCE;
    }
    
    private Unit applyRead(HashMap map, JsonReader reader) throws IOException {
        String val = reader.nextString();
        map.put(key, val);
        return Unit.INSTANCE;
    }

    // Passes a checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
