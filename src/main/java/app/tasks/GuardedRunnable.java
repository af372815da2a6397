/*
 * Calls updatePoster on the browse fragment for one catalog item when run, logging any exception
 * through AppGlobals.logError so it does not leave run.
 */
package app.tasks;

import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class GuardedRunnable implements Runnable {
    public final VodBrowseFragment fragment;
    public final CatalogItem item;

    public GuardedRunnable(VodBrowseFragment fragment, CatalogItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        VodBrowseFragment vodBrowseFragment = this.fragment;
        try {
            vodBrowseFragment.updatePoster(this.item);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
