package store;

import java.util.Objects;

import time.TimeSource;

import transport.PayloadEncoding;

/** The event store: clocks, limits and schema of the database the records are kept in. */
public final class ItemRepository {
    public static final PayloadEncoding ENCODING = new PayloadEncoding("proto");

    public final TimeSource wallClock;
    public final TimeSource uptimeClock;
    public final StoreConfig config;
    public final SchemaHelper schemaHelper;

    public ItemRepository(TimeSource wallClock, TimeSource uptimeClock, StoreConfig config, SchemaHelper schemaHelper) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaHelper = schemaHelper;
    }

    /** Reads query results (a cursor) into its target. */
    public interface QueryFunction {
        Object apply(Object result);
    }

    /** One metadata pair of a stored record. */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof KeyValue && Objects.equals(key, ((KeyValue) other).key) && Objects.equals(value, ((KeyValue) other).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
