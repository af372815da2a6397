package core;

import app.catalog.Scheduler;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * A step of the app's start, run on the shared executor: kind 4 queues the first background
 * refresh 2 to 20 s out. It does not go through Scheduler.scheduleAfter, which also raises
 * delayScheduled (the flag under which the player drops every play request). Kind 3 does not call
 * Scheduler.initialize: the integrity checks call that when they fail, and its started flag keeps
 * the guide from ever loading a first time. By their kinds the start's three steps are
 * AppInitTask(3), StartupAction(5) and AppInitTask(4), which run the integrity checks first; they
 * fail in any rebuild, so that join waits for the owner (issue 22).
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
        if (kind != 3) {
            java.util.concurrent.ScheduledThreadPoolExecutor executor = Scheduler.executor;
            if (executor != null && !executor.isShutdown()) {
                executor.schedule(new app.catalog.RefreshTask(Scheduler.sorter, 2), z0.d_2.p(2000L, 20000L),
                        java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
    }
}
