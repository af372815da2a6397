package tasks;

import java.util.concurrent.ScheduledExecutorService;

import app.catalog.Scheduler;
import app.catalog.TaskScheduler;
import app.core.AppGlobals;

/**
 * The app's start on the executor: starts the periodic loaders (channels, guide, VOD...), then runs
 * three start-up steps one after another; a failing step is logged.
 */
public final class SequenceTask implements Runnable {
    public final Runnable first;
    public final ScheduledExecutorService executor;
    public final Runnable second;
    public final Runnable third;
    public final int kind;

    public SequenceTask(Runnable first, ScheduledExecutorService executor, Runnable second, Runnable third, int kind) {
        this.first = first;
        this.executor = executor;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (TaskScheduler scheduler : new TaskScheduler[]{Scheduler.scanner, Scheduler.filter, Scheduler.loader,
                Scheduler.parser, Scheduler.renderer, Scheduler.sorter}) {
            scheduler.start();
        }
        for (Runnable step : new Runnable[]{first, second, third}) {
            try {
                step.run();
            } catch (Exception e) {
                AppGlobals.logError(e, "start-up");
            }
        }
    }
}
