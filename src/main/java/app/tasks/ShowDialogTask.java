/*
 * Runnable that builds a LogDialog for a catalog provider entry, with a DeferredActionTask
 * wrapping the Navigator, and shows it on the stored activity. Any exception thrown while building
 * or showing it is logged rather than thrown.
 */
package app.tasks;

import android.app.Activity;

import app.core.AppGlobals;
import app.defaults.Catalog;
import app.dialogs.LogDialog;

public final class ShowDialogTask implements Runnable {
    public final Catalog.ProviderEntry listener;
    public final Activity activity;
    public final Navigator callback;

    public ShowDialogTask(Catalog.ProviderEntry listener, Activity activity, Navigator callback) {
        this.listener = listener;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            LogDialog dialog = new LogDialog(this.listener, false, null, new DeferredActionTask(0, this.callback), 6);
            dialog.showDialog(this.activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
