package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.binary.BinaryWriter;

/** Writes the app's stored data as msgpack values; null goes out as nil. */
public final class PacketWriter {
    public final BinaryWriter sink;

    public PacketWriter(BinaryWriter sink) {
        this.sink = sink;
    }

    public void writeByte(byte value) {
        sink.t(value);
    }

    public void writeInt(int value) {
        sink.z(value);
    }

    public void writeNumber(long value) {
        sink.v(value);
    }

    public void writeString(String value) {
        if (value == null) {
            sink.J();
        } else {
            sink.W(value);
        }
    }

    public void writeStrings(List<String> values) {
        if (values == null) {
            sink.J();
            return;
        }
        sink.o(values.size());
        for (String value : values) {
            writeString(value);
        }
    }

    public void writeMap(Map<String, String> map) {
        if (map == null) {
            sink.J();
            return;
        }
        sink.C(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            writeString(entry.getKey());
            writeString(entry.getValue());
        }
    }

    /** An array of the elements, each written by elementWriter. */
    public void writeList(List<?> list, Z4.l_2 elementWriter) {
        sink.o(list.size());
        for (Object element : list) {
            elementWriter.b(element);
        }
    }

    /** Any value: texts, whole numbers, true/false, bytes, lists and maps of these; else its text. */
    public void writeValue(Object value) {
        if (value == null) {
            sink.J();
        } else if (value instanceof String) {
            sink.W((String) value);
        } else if (value instanceof Long) {
            sink.v((Long) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            sink.z(((Number) value).intValue());
        } else if (value instanceof Boolean) {
            sink.writeRawByte((Boolean) value ? (byte) 0xC3 : (byte) 0xC2);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            sink.q(bytes.length);
            sink.b(bytes);
        } else if (value instanceof Collection) {
            Collection<?> items = (Collection<?>) value;
            sink.o(items.size());
            for (Object item : items) {
                writeValue(item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            sink.C(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(entry.getKey());
                writeValue(entry.getValue());
            }
        } else {
            sink.W(String.valueOf(value));
        }
    }
}
