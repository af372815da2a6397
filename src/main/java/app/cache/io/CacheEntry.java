package app.cache.io;

/**
 * The switch of the EPG disk cache. It is turned on only after the build's signature check
 * passes (ValueFactory kind 26); otherwise the cache stays off.
 */
public final class CacheEntry {
    public volatile boolean enabled;
}
