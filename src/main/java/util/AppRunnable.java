package util;

import app.catalog.Scheduler;
import app.catalog.TaskScheduler;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** A step of the app's start: kind 5 starts the periodic loaders (channels, guide, VOD...). */
public final class AppRunnable implements Runnable {
    public final NavigatorApplication application;
    public final int kind;

    public AppRunnable(NavigatorApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (TaskScheduler scheduler : new TaskScheduler[]{Scheduler.scanner, Scheduler.filter, Scheduler.loader,
                Scheduler.parser, Scheduler.renderer, Scheduler.sorter}) {
            scheduler.start();
        }
    }
}
