package studio.daldefen.ottnavigator;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import vod.parser.CatalogItem;

/**
 * Ends the search for the next episode: the progress dialog closes and, when one was found, the
 * player moves on to it.
 */
public final class NextEpisodeRunnable implements Runnable {
    public final ProgressDialogHelper progress;
    public final CatalogItem next;
    public final VodPlayController controller;

    public NextEpisodeRunnable(ProgressDialogHelper progress, CatalogItem next, VodPlayController controller) {
        this.progress = progress;
        this.next = next;
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            progress.cancel();
            if (next != null) {
                controller.playItem(next, true, true);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
