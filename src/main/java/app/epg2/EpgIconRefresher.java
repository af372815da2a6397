/*
 * Keeps the EPG icon data fresh: each refresh call schedules a ValueFactory task after a random
 * delay between toMillis(8) and toMillis(12), then, at most once per 24 hours unless forced,
 * stamps key "138" and posts a TaskRunner carrying this refresher; a forced refresh also clears
 * the stored EpgIcons group and the EPG controller cache.
 */
package app.epg2;

import kotlin.Unit;
import app.catalog.AppInitializer;
import app.catalog.Scheduler;
import app.dialogs.EpgController;
import app.provider.ValueFactory;
import app.tasks.TaskRunner;
import app.util.MathUtils;

import app.core.AppGlobals;

import app.store.Analytics;
import app.store.StoreGroup;

public final class EpgIconRefresher {
    public final Z4.a_2<Unit> callback;

    public EpgIconRefresher(Z4.a_2<Unit> supplier) {
        this.callback = supplier;
    }

    public final void refresh(boolean z) {
        Scheduler.scheduleDelayed(MathUtils.randomBetween(MathUtils.toMillis(8), MathUtils.toMillis(12)), new ValueFactory(26));
        // 86400000 ms is 24 hours; both the stored stamp and the comparison use the clock shifted
        // by AppGlobals.timeOffset, and z bypasses the check.
        if (AppInitializer.getLong(Scheduler.scanner, "138") + 86400000 < System.currentTimeMillis() + AppGlobals.timeOffset || z) {
            // The stamp is written before the task is posted, so a second call within the day
            // skips posting even if the first task has not run yet.
            Analytics.set("138", Long.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset).toString());
            AppGlobals.post(new TaskRunner(z, this, 4));

            if (z) {
                Analytics.save(StoreGroup.EpgIcons, null, null);
                EpgController.CacheClearer.clearCache();
            }
        }
    }
}
