/*
 * Opens a provider page by passing the entry's template and the entry itself to
 * ProviderActivity.Launcher.launch.
 */
package app.ui.dialogs;

import android.app.Activity;

import app.core.AppGlobals;
import app.defaults.Catalog;
import app.live.player.ProviderActivity;

public final class ShowPageRunnable implements Runnable {
    public final Activity activity;
    public final Catalog.ProviderEntry item;

    public ShowPageRunnable(Activity activity, Catalog.ProviderEntry item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.activity;
            Catalog.ProviderEntry item = this.item;
            // A failure here, including a NullPointerException from a null item, is logged through
            // AppGlobals.logError instead of propagating.
            ProviderActivity.Launcher.launch(activity, item.template, item, null);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
