/*
 * Shows a LogDialog on the given activity for the entry that ListUtils2.first returns from
 * Catalog.providers. Any exception is passed to AppGlobals.logError and not thrown.
 */
package app.ui.dialogs;

import android.app.Activity;

import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.dialogs.LogDialog;

public final class StartupRunnable implements Runnable {
    public final Activity activity;

    public StartupRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            new LogDialog(ListUtils2.first(Catalog.providers), true, null, null, 12).showDialog(activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
