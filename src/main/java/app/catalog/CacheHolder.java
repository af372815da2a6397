package app.catalog;

import app.defaults.DefaultSupplier;

public final class CacheHolder {
    /**
     * Single shared instance, assigned once when the class initializes.
     */
    public static final N4.f_2 ttlMs$delegate;

    /** The EPG disk cache's switch, turned on by ValueFactory kind 26 once the signature check passes. */
    public static final app.cache.io.CacheEntry instance = new app.cache.io.CacheEntry();

    static {
        DefaultSupplier supplier = new DefaultSupplier(20);
        ttlMs$delegate = new N4.f_2<>(supplier);
    }
}
