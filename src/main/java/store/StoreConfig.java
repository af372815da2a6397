package store;

/** Size and age limits of the event store. */
public final class StoreConfig {
    public final long maxStorageBytes;
    public final long maxAgeMs;

    public StoreConfig(long maxStorageBytes, long maxAgeMs) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxAgeMs = maxAgeMs;
    }
}
