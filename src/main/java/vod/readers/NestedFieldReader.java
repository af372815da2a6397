package vod.readers;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads the fields of one nested object of a VOD info reply into target: kind 3 a
 * VodInfoParser.FileEntry, kind 4 a VodInfoParser.Genre. Neither keeps any field, so each
 * value is read past.
 */
public final class NestedFieldReader implements Z4.l_2<String, N4.j_2> {
    public final Object target;
    public final int kind;
    public final JsonReader reader;

    public NestedFieldReader(Object target, int kind, JsonReader reader) {
        this.target = target;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final N4.j_2 b(String name) {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return N4.j_2.a;
    }
}
