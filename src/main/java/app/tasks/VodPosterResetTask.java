/*
 * Restores the poster to the selected level's own art by calling updatePoster with null, logging
 * any exception instead of rethrowing it.
 */
package app.tasks;

import app.core.AppGlobals;

public final class VodPosterResetTask implements Runnable {
    public final VodBrowseFragment owner;

    public VodPosterResetTask(VodBrowseFragment vodBrowseFragment) {
        this.owner = vodBrowseFragment;
    }

    @Override
    public final void run() {
        try {
            this.owner.updatePoster(null);
        } catch (Exception e3) {
            AppGlobals.logError(e3, null);
        }
    }
}
