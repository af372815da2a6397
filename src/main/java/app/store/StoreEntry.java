package app.store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.AppGlobals;

/** One stored entry of a group: a map of texts and an optional value object. */
public final class StoreEntry {
    public final Object id;
    public final Map<String, String> params;
    public final Object value;
    /** When the entry was made, in seconds (offset clock). */
    public long timestamp;

    /** mask is the caller's default-argument mask; a null map becomes an empty one. */
    @SuppressWarnings("unchecked")
    public StoreEntry(Object id, Map<?, ?> params, Object value, int mask) {
        this.id = id;
        this.params = params != null ? (Map<String, String>) params : Collections.emptyMap();
        this.value = value;
        this.timestamp = (System.currentTimeMillis() + AppGlobals.timeOffset) / 1000L;
    }

    /** The entry as bytes (Codec.parse reads them back); null when the value cannot be stored. */
    public final byte[] toBytes() {
        if (value != null && !(value instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new LinkedHashMap<>(params));
                out.writeObject(value);
                out.writeLong(timestamp);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            AppGlobals.logError(e, "StoreEntry");
            return null;
        }
    }

    public static final class Codec {
        private Codec() {
        }

        /** The entry written by toBytes, or null when the bytes are not one. */
        public static StoreEntry parse(byte[] bytes) {
            if (bytes == null) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                Object params = in.readObject();
                Object value = in.readObject();
                StoreEntry entry = new StoreEntry(null, params instanceof Map ? (Map<?, ?>) params : null, value, 0);
                entry.timestamp = in.readLong();
                return entry;
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                AppGlobals.logError(e, "StoreEntry");
                return null;
            }
        }
    }
}
