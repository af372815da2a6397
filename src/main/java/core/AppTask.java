package core;

import app.catalog.Scheduler;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * A step of the app's start, run on the shared executor: kind 3 runs the start-up work (the
 * catalog, the loaders' first runs), kind 4 queues the first background refresh.
 */
public final class AppTask implements Runnable {
    public final NavigatorApplication application;
    public final int kind;

    public AppTask(NavigatorApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            Scheduler.initialize();
        } else {
            Scheduler.scheduleRandomDelay();
        }
    }
}
