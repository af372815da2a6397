/*
 * Runs the held task's c() from a Runnable, so it can be posted to a handler, and logs any
 * exception instead of letting it escape.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;


import app.tasks.UiTask;

public final class BrowseFragment$CompleteTask implements Runnable {
    public final Z4.a_2 task;

    public BrowseFragment$CompleteTask(UiTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.c();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
