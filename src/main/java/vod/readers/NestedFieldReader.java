package vod.readers;

import kotlin.Unit;
import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads the fields of one nested object of a VOD info reply into target: kind 3 a
 * VodInfoParser.FileEntry, kind 4 a VodInfoParser.Genre. Neither keeps any field, so each
 * value is read past.
 */
public final class NestedFieldReader implements Z4.l_2<String, Unit> {
    public final Object target;
    public final int kind;
    public final JsonReader reader;

    public NestedFieldReader(Object target, int kind, JsonReader reader) {
        this.target = target;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final Unit b(String name) {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
