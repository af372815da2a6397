/*
 * Captures the premium, pending and trial flags once, at construction, from long values stored by
 * AppInitializer. Each value is compared with the offset-corrected clock, so PremiumManager sees a
 * fixed view until a new snapshot is built.
 */
package app.premium;

import kotlin.Unit;
import app.catalog.AppInitializer;
import app.catalog.RefreshJob;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.util.MathUtils;

public final class PremiumSnapshot {
    public final boolean premiumActive;
    public Z4.a_2<Unit> pendingTask;
    public final boolean premiumPending;
    public final ContentCache<String, String> products;
    public final boolean trialActive;

    public PremiumSnapshot(RefreshJob refreshJob) {
        AppInitializer scheduler = Scheduler.scanner;
        scheduler.getClass();
        N4.f_2 lazy2 = AppGlobals.mainHandler;
        // a stored expiry only counts while it lies within the coming year
        long activeFrom = System.currentTimeMillis() + AppGlobals.timeOffset;
        long activeLimit = MathUtils.daysToMillis(365) + (System.currentTimeMillis() + AppGlobals.timeOffset);
        long activeUntil = AppInitializer.getLong(scheduler, "108");
        // With now at 0, a stored value 30 days ahead gives true; a value past 365 days ahead, or
        // already past, gives false.
        this.premiumActive = activeFrom <= activeUntil && activeUntil <= activeLimit;
        // The trial has no upper bound: any stored value at or after now counts as active.
        this.trialActive = AppInitializer.getLong(scheduler, "122") >= System.currentTimeMillis() + AppGlobals.timeOffset;
        long pendingFrom = System.currentTimeMillis() + AppGlobals.timeOffset;
        long pendingLimit = MathUtils.daysToMillis(365) + (System.currentTimeMillis() + AppGlobals.timeOffset);
        long pendingUntil = AppInitializer.getLong(scheduler, "109");
        // Same one-year window as premiumActive, applied to key "109"; checkTrial reads this flag.
        this.premiumPending = pendingFrom <= pendingUntil && pendingUntil <= pendingLimit;
        this.products = new ContentCache<>(0, 3);
    }
}
