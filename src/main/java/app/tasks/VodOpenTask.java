/*
 * Reopens the VOD screen as a fresh fragment in the current tab, starting at the old fragment's
 * selected item; it does nothing if the activity has no current tab.
 */
package app.tasks;

import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import vod.parser.CatalogItem;

public final class VodOpenTask implements Runnable {
    public final androidx.fragment.app.l_2 host;
    public final VodBrowseFragment owner;

    public VodOpenTask(androidx.fragment.app.l_2 host, VodBrowseFragment owner) {
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // The host must be a MainActivity; reload posts this task only after checking that,
            // and any exception is passed to logError.
            BrowseFragment tab = ((MainActivity) this.host).currentFragment();
            if (tab != null) {
                VodBrowseFragment fragment = new VodBrowseFragment();
                CatalogItem current = this.owner.selectedItem;
                fragment.pendingItem = current == null ? null : current;
                tab.openSection("vod", fragment, false, VodFlagCheck.instance);
            }
        } catch (Exception error) {
            AppGlobals.logError(error, null);
        }
    }
}
