/*
 * Cancels a progress dialog helper, then calls BrowseFragment.refresh with fixed arguments and
 * restoreSelection on the fragment's kindRow; onRelease posts it after 1000 ms.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

import app.dialogs.ProgressDialogHelper;

public final class BrowseFragment$LifecycleListener$DelayedSaveTask implements Runnable {
    public final ProgressDialogHelper progress;
    public final BrowseFragment browse;

    public BrowseFragment$LifecycleListener$DelayedSaveTask(ProgressDialogHelper progress, BrowseFragment browse) {
        this.progress = progress;
        this.browse = browse;
    }

    @Override
    public final void run() {
        try {
            // Cancelling first closes the dialog even if the refresh that follows throws; that
            // exception is then logged.
            this.progress.cancel();
            BrowseFragment browse = this.browse;
            BrowseFragment.refresh(browse, false, false, true, 3);
            BrowseFragment.restoreSelection(browse.kindRow);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
