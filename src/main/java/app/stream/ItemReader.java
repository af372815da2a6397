package app.stream;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.value.ValueType;

import app.binary.BinaryReader;

/** Reads the values the app's encoders write, where any of them may be nil. */
public final class ItemReader {
    public final BinaryReader unpacker;
    /** The same reader, under the name the record readers use. */
    public final BinaryReader source;

    public ItemReader(BinaryReader unpacker) {
        this.unpacker = unpacker;
        this.source = unpacker;
    }

    /** A text, or null for nil (as readNullableString). */
    public String readString() {
        return readNullableString();
    }

    /** A text, or null for nil. */
    public String readNullableString() {
        if (unpacker.peekType() == ValueType.NIL) {
            unpacker.skipNil();
            return null;
        }
        return unpacker.readString();
    }

    /** A list of texts, or null for nil. */
    public ArrayList<String> readOptional() {
        if (unpacker.peekType() == ValueType.NIL) {
            unpacker.skipNil();
            return null;
        }
        int size = unpacker.readVarInt();
        ArrayList<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readNullableString());
        }
        return list;
    }

    /**
     * A list whose elements elementReader reads, or null for nil. The reader of one element is
     * handed this reader (a Function1), or holds it already (a Function0, as the app's own
     * element readers do).
     */
    public ArrayList<Object> readArray(kotlin.Function<?> elementReader) {
        if (unpacker.peekType() == ValueType.NIL) {
            unpacker.skipNil();
            return null;
        }
        int size = unpacker.readVarInt();
        ArrayList<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(elementReader instanceof Z4.l_2 ? ((Z4.l_2) elementReader).b(this) : ((Z4.a_2) elementReader).c());
        }
        return list;
    }
}
