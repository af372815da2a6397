/*
 * Callback given to the hello request in Refresher.refresh, carrying the time the request was
 * started. When it runs, it marks the manager as server-verified and starts an async refresh. It
 * then stores a timestamp and, for checks started with refreshOnStart, schedules one more check a
 * day later.
 */
package app.premium;

import kotlin.Unit;
import app.catalog.AppInitializer;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.provider.ValueFactory;
import app.util.MathUtils;

public final class PremiumInitTask implements Z4.a_2 {
    public final long startTime;
    public final PremiumManager manager;
    public final boolean refreshOnStart;

    public PremiumInitTask(long j, PremiumManager premiumManager, boolean z) {
        this.startTime = j;
        this.manager = premiumManager;
        this.refreshOnStart = z;
    }

    @Override
    public final Object c() {
        N4.f_2 lazy2 = AppGlobals.mainHandler;
        // The clock is the system time corrected by AppGlobals.timeOffset, the same base that
        // Refresher.refresh used for startTime.
        long jCurrentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
        long j = this.startTime;
        // Fires only when no more than 35 ms have passed since startTime. For example, startTime
        // 1000 and now 1030 schedules the factory 1750 ms later, while now 1036 does not.
        if (j + 35 >= jCurrentTimeMillis) {
            AppGlobals.postDelayed(1750L, new ValueFactory(18));
        }
        PremiumManager premiumManager = this.manager;
        // Set before refreshAsync so that checkTrial inside it reads nothing and getTier reports
        // 4.
        premiumManager.serverVerified = true;
        premiumManager.refreshAsync();
        AppInitializer scheduler = Scheduler.scanner;
        scheduler.getClass();
        AppInitializer.storeTimestamp(true);
        // The follow-up uses kind 0, which refreshes with false, so its own PremiumInitTask gets
        // refreshOnStart false and the chain stops after one repeat.
        if (this.refreshOnStart) {
            // check again with the server a day later
            AppGlobals.postDelayed(MathUtils.daysToMillis(1), new PremiumAction(premiumManager, 0));
        }
        return Unit.INSTANCE;
    }
}
