/*
 * Callback that stores the chosen directory's path as the IconsDir setting. It then schedules a
 * DefaultSupplier(18) to run after a delay of 500.
 */
package app.settings2;

import kotlin.Unit;
import app.catalog.Scheduler;
import app.defaults.DefaultSupplier;

import java.io.File;

public final class IconsDirChangeAction implements Z4.a_2 {
    public final File dir;

    public IconsDirChangeAction(final File dir) {
        this.dir = dir;
    }

    @Override
    public final Object c() {
        AppSettings.Companion.set(AppSettings.companion, AppSettings.IconsDir, dir.getPath());
        Scheduler.scheduleDelayed(500, new DefaultSupplier(18));
        return Unit.INSTANCE;
    }
}
