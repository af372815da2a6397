/*
 * Runnable whose run shows a popup titled "EPG" on the stored activity. The popup wraps a
 * FilterTask built from the stored guide settings, a fresh result holder and mode 2.
 */
package app.settings2;

import android.app.Activity;

import app.core.AppGlobals;
import app.dialogs.TimedHintPopup;
import app.epg2.GuideSettings;
import app.tasks.FilterTask;

public final class EpgLoadTask implements Runnable {
    public final Activity activity;
    public final GuideSettings loader;

    public EpgLoadTask(Activity activity, GuideSettings guideSettings) {
        this.activity = activity;
        this.loader = guideSettings;
    }

    @Override
    public final void run() {
        try {
            a5.k_2 resultHolder = new a5.k_2();
            new TimedHintPopup("EPG", new FilterTask(this.loader, resultHolder, 2)).show(this.activity);
        }
        catch (Exception exception) {
            // Exceptions from building or showing the popup are logged, not rethrown.
            AppGlobals.logError(exception, null);
        }
    }
}
