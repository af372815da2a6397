package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

import functions.Supplier;

import app.tasks.UiTask;

/**
 * Runs the supplier for its side effects. Its result is discarded, and failures are logged.
 */
public final class BrowseFragment$CompleteTask implements Runnable {
    public final Supplier task;

    public BrowseFragment$CompleteTask(UiTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.call();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
