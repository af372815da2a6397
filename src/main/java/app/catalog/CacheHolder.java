package app.catalog;

import app.defaults.DefaultSupplier;

public final class CacheHolder {
    /**
     * Single shared instance, assigned once when the class initializes.
     */
    public static final N4.f_2 ttlMs$delegate;

    static {
        DefaultSupplier supplier = new DefaultSupplier(20);
        ttlMs$delegate = new N4.f_2<>(supplier);
    }
}
