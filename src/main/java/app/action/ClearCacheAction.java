/*
 * Marks as stale every RecentCache entry on the same channel as the given entry, by zeroing
 * lastUsed through RecentCache.invalidateThen, and then runs the stored callback. Its constructor
 * only accepts a StartPlaybackTask, so the callback restarts the original playback request.
 */
package app.action;

import kotlin.Unit;

public final class ClearCacheAction implements Z4.a_2 {
    public final RecentCache.CacheEntry entry;
    public final Z4.a_2 callback;
    public final int mode;

    public ClearCacheAction(RecentCache.CacheEntry entry, StartPlaybackTask callback, int mode) {
        this.mode = mode;
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        if (mode == 0) {
            RecentCache.invalidateThen(entry, callback);
        } else {
            RecentCache.invalidateThen(entry, callback);
        }
        return Unit.INSTANCE;
    }
}
