/*
 * Runnable that binds a catalog item's poster into the browse views and logs any exception through
 * AppGlobals, so the exception never reaches the thread that runs it.
 */
package app.tasks;

import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class VodBrowseFragment2$BrowseViews$BindPosterRunnable implements Runnable {

    public final VodBrowseFragment2.BrowseViews views;
    public final CatalogItem item;

    public VodBrowseFragment2$BrowseViews$BindPosterRunnable(VodBrowseFragment2.BrowseViews views, CatalogItem item) {
        this.views = views;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            views.bindPoster(item);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
