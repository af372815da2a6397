/*
 * Runnable that calls showDetails for an item and its back item, passing any exception to
 * AppGlobals.logError so that a failure does not propagate out of run.
 */
package app.tasks;

import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class VodDetailsTask implements Runnable {
    public final VodBrowseFragment owner;
    public final CatalogItem item;
    public final CatalogItem backItem;

    public VodDetailsTask(VodBrowseFragment vodBrowseFragment, CatalogItem catalogItem, CatalogItem catalogItem2) {
        this.owner = vodBrowseFragment;
        this.item = catalogItem;
        this.backItem = catalogItem2;
    }

    @Override
    public final void run() {
        try {
            this.owner.showDetails(this.item, this.backItem);
        } catch (Exception e3) {
            AppGlobals.logError(e3, null);
        }
    }
}
