/*
 * Invalidates the entry's channel in RecentCache and then runs the callback. Mode 0 does only
 * that. Any other mode first stores false in OfferSeekToLast, so later PlaybackLauncher calls
 * return false instead of building the seek-to-last popup.
 */
package app.action;

import kotlin.Unit;
import app.settings2.AppSettings;

public final class ClearCacheResetAction implements Z4.a_2 {
    public final RecentCache.CacheEntry entry;
    public final Z4.a_2 callback;
    public final int mode;

    public ClearCacheResetAction(RecentCache.CacheEntry entry, Z4.a_2 callback, int mode) {
        this.mode = mode;
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        if (mode == 0) {
            RecentCache.invalidateThen(entry, callback);
        } else {
            // The setting is written before invalidating, so it is already off when the callback
            // runs.
            AppSettings.Companion.set(AppSettings.companion, AppSettings.OfferSeekToLast, Boolean.FALSE);
            RecentCache.invalidateThen(entry, callback);
        }
        return Unit.INSTANCE;
    }
}
