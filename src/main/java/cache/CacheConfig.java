package cache;

import diskcache.StorageProvider;

/** Process-wide cache settings: the storage the disk caches use, set by the application. */
public final class CacheConfig {
    public static StorageProvider storageProvider;

    private CacheConfig() {
    }
}
