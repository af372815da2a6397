/*
 * Runs a deferred action for an activity. It exits early when the weakly held activity is gone or
 * finishing. With no provider entry it opens the navigator's source menu; otherwise it reloads the
 * navigator's items and shows a LogDialog for the entry, wired to a PageRefreshAction. Exceptions
 * are logged rather than rethrown.
 */
package app.tasks;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;
import app.defaults.Catalog;
import app.dialogs.LogDialog;

public final class ActivityTaskRunner implements Runnable {
    public final WeakReference activityRef;
    public final Catalog.ProviderEntry callback;
    public final Navigator helper;
    public final Activity activity;
    public final String title;

    public ActivityTaskRunner(WeakReference activityRef, Catalog.ProviderEntry callback, Navigator helper, Activity activity, String title) {
        this.activityRef = activityRef;
        this.callback = callback;
        this.helper = helper;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void run() {
        try {
            WeakReference v0 = this.activityRef;
            // A null reference skips the liveness check entirely; only a non-null reference whose
            // activity is gone or finishing stops the run.
            if (v0 != null) {
                Activity current = (Activity) v0.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }

            Catalog.ProviderEntry v0_3 = this.callback;
            Activity v1_1 = this.activity;
            Navigator v2 = this.helper;
            if (v0_3 == null) {
                v2.showSourceMenu(v1_1, title);
                return;
            }

            // Items are reloaded before the dialog is shown, so the dialog opens after the
            // refresh.
            v2.reloadItems();
            new LogDialog(this.callback, false, null, new PageRefreshAction(v2), 6).showDialog(v1_1);
        }
        catch (Exception v0_2) {
            AppGlobals.logError(v0_2, null);
            return;
        }
    }
}
