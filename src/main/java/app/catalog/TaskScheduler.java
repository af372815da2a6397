/*
 * Base for schedulers that run work on a ScheduledThreadPoolExecutor, with subclasses supplying
 * start and stop. schedule2 reads executor without a null check, so the executor must be set
 * before any task is scheduled.
 */
package app.catalog;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.scheduling.ScheduledTask;
import app.timer.PeriodicTask;

public abstract class TaskScheduler {
    public ScheduledThreadPoolExecutor executor;

    /**
     * Wraps callback in a PeriodicTask that first runs after 100 ms and then repeatedly with
     * delayMs between runs. Bit 4 of mask clears randomizable.
     */
    public static void run(TaskScheduler taskScheduler, long delayMs, boolean randomizable, Runnable callback, int mask) {
        long minDelayMs = 100;
        boolean shouldRandomize = (mask & 4) != 0 ? false : randomizable;

        taskScheduler.schedule2(new PeriodicTask(shouldRandomize, callback, taskScheduler), minDelayMs, delayMs);
    }

    public synchronized final void schedule2(Runnable callback, long delayMs, long intervalMs) {
        ScheduledThreadPoolExecutor exec = executor;
        // Once the executor is shut down, new work is silently dropped.
        if (exec.isShutdown()) {
            return;
        }
        ScheduledTask command = new ScheduledTask(callback, 1);
        // A positive interval repeats with a fixed delay, while zero or a negative value runs
        // once. A start delay below 100 ms is raised to 100, so a delay of 20 starts after 100 ms.
        if (intervalMs > 0) {
            exec.scheduleWithFixedDelay(command, Math.max(delayMs, 100), intervalMs, TimeUnit.MILLISECONDS);
        } else {
            exec.schedule(command, Math.max(delayMs, 100), TimeUnit.MILLISECONDS);
        }
    }

    public abstract void start();

    public abstract void stop();
}
