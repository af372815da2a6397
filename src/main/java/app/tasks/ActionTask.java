/*
 * Runs one of two UI actions for a catalog item when c() is called, chosen by the mode given at
 * construction. Mode 0 builds a poster-binding runnable for the owner's views and posts it to the
 * shared main-thread handler. Any other mode binds the item straight into the owner's description
 * view on the calling thread.
 */
package app.tasks;

import kotlin.Unit;
import android.os.Handler;

import app.core.AppGlobals;
import vod.parser.CatalogItem;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ActionTask implements Z4.a_2 {
    public final int mode;
    public final VodBrowseFragment2.BrowseViews owner;
    public final CatalogItem target;

    public ActionTask(VodBrowseFragment2.BrowseViews browseViews, CatalogItem catalogItem, int i) {
        this.mode = i;
        this.owner = browseViews;
        this.target = catalogItem;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                N4.f_2 lazy2 = AppGlobals.mainHandler;
                // The delay works out to -1, so the check below always takes the immediate post
                // path.
                long delay = Integer.valueOf(-1).longValue();
                VodBrowseFragment2$BrowseViews$BindPosterRunnable bindPosterRunnable = new VodBrowseFragment2$BrowseViews$BindPosterRunnable(this.owner, this.target);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(bindPosterRunnable);
                    break;
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(bindPosterRunnable, delay);
                    break;
                }
            default:
                ShowDescriptionView descriptionView = this.owner.description;
                ShowDescriptionView.bind(14, null, this.target, descriptionView, false, false);
                break;
        }
        // Both branches return the same Unit value, so the caller never learns which branch ran.
        return Unit.INSTANCE;
    }
}
