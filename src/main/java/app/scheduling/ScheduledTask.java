package app.scheduling;

import app.core.AppGlobals;

/**
 * A runnable chosen by kind. Kind 1 runs the wrapped task and reports what it throws instead of
 * letting it escape, so a repeating schedule (TaskScheduler.schedule2) keeps running.
 */
public final class ScheduledTask implements Runnable {
    public final Runnable task;
    public final int kind;

    public ScheduledTask(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                try {
                    task.run();
                } catch (Throwable e) {
                    AppGlobals.logError(e, null);
                }
        }
    }
}
