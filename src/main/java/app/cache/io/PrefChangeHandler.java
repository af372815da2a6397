package app.cache.io;

import android.util.LruCache;

/** An in-memory cache of stored entries; DeferredTask(7) empties it. */
public final class PrefChangeHandler {
    public final LruCache cache;

    public PrefChangeHandler(LruCache cache) {
        this.cache = cache;
    }
}
