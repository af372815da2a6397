package tasks;

import java.util.concurrent.ScheduledExecutorService;

import app.core.AppGlobals;

/** Runs three start-up steps one after another on the executor; a failing step is logged. */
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
        for (Runnable step : new Runnable[]{first, second, third}) {
            try {
                step.run();
            } catch (Exception e) {
                AppGlobals.logError(e, "start-up");
            }
        }
    }
}
