package app.ui.dialogs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.value.ValueType;

import app.stream.ItemReader;

/**
 * Reads one stored value of any kind as the app's packer wrote it (PacketWriter.writeValue): nil
 * as null, true/false, whole numbers (Long), texts, bytes, and lists and maps of these.
 */
public final class FormatSupport {
    private FormatSupport() {
    }

    /** flags says which style fields are read (the standard set is all); tag is the element tag. */
    public static Object decode(ItemReader reader, Formats.StyleFlags flags, byte tag) {
        J5.k_2 in = reader.unpacker;
        ValueType type = in.k().j;
        if (type == null || type == ValueType.NIL) {
            in.l0();
            return null;
        }
        switch (type) {
            case BOOLEAN:
                return in.X();
            case INTEGER:
                return in.d0();
            case STRING:
                return in.n0();
            case BINARY: {
                byte[] bytes = new byte[in.W()];
                in.J(bytes);
                return bytes;
            }
            case ARRAY: {
                int size = in.V();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(decode(reader, flags, tag));
                }
                return list;
            }
            case MAP: {
                int size = in.k0();
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = decode(reader, flags, tag);
                    map.put(key, decode(reader, flags, tag));
                }
                return map;
            }
            default:
                throw new IllegalStateException("unexpected stored value " + type);
        }
    }
}
