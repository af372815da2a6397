/*
 * Calls refresh() on the held BrowseFragment from a Runnable; onSeek posts it at once, and any
 * exception is logged rather than thrown.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

public final class BrowseFragment$LifecycleListener$ReloadTask implements Runnable {
    public final BrowseFragment browse;

    public BrowseFragment$LifecycleListener$ReloadTask(BrowseFragment browse) {
        this.browse = browse;
    }

    @Override
    public final void run() {
        try {
            this.browse.refresh();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
