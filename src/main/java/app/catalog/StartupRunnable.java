/*
 * Runs once on the main handler when AppInitializer.start posts it. It reads the premium manager's
 * snapshot value only if the application component is set, and logs any exception instead of
 * throwing it.
 */
package app.catalog;

import app.core.AppGlobals;
import app.premium.PremiumManager;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class StartupRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            NavigatorApplication application = NavigatorApplication.instance;
            PremiumManager premiumManager = application.component;
            if (premiumManager != null) {
                premiumManager.snapshotHolder.getValue();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
