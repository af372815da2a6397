package app.iptv;

import kotlin.Unit;
import android.util.JsonReader;

/**
 * Hands each key of a JSON object (with the reader positioned at its value) to a JsonConsumer.
 * The kind only tells the call sites apart.
 */
public final class JsonEntryHandler implements Z4.l_2<String, Unit> {
    public final JsonReader reader;
    public final JsonConsumer consumer;
    public final int kind;

    public JsonEntryHandler(JsonReader reader, JsonConsumer consumer, int kind) {
        this.reader = reader;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public final Unit b(String key) {
        consumer.onEntry(reader, key);
        return Unit.INSTANCE;
    }
}
