/*
 * Refreshes the fragment the host screen is showing. run() casts the host's activity to
 * MainActivity, asks it for its current BrowseFragment and calls refresh() only when that is not
 * null.
 */
package app.settings2;

import app.core.AppGlobals;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class RefreshRunnable implements Runnable {
    public final ScreenState host;

    public RefreshRunnable(ScreenState host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // A failed cast or refresh is logged, not rethrown.
        try {
            BrowseFragment fragment = ((MainActivity) this.host.activity).currentFragment();
            if (fragment != null) {
                fragment.refresh();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
