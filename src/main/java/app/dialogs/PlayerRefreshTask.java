/*
 * Runnable that asks a SearchDialog to update its counts and logs any exception instead of letting
 * it leave run.
 */
package app.dialogs;

import app.core.AppGlobals;

public final class PlayerRefreshTask implements Runnable {
    public final SearchDialog holder;

    public PlayerRefreshTask(SearchDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SearchDialog activity = holder;
        try {
            activity.updateCounts();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
