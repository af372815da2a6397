package app.timer;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import app.catalog.TaskScheduler;

/**
 * One run of a repeating job of a TaskScheduler. With randomize the job starts up to a second
 * later than its turn, on the scheduler's executor, so jobs of the same period do not all start
 * together.
 */
public final class PeriodicTask implements Runnable {
    public final boolean randomize;
    public final Runnable task;
    public final TaskScheduler owner;

    public PeriodicTask(boolean randomize, Runnable task, TaskScheduler owner) {
        this.randomize = randomize;
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScheduledThreadPoolExecutor executor = owner.executor;
        if (!randomize || executor == null || executor.isShutdown()) {
            task.run();
            return;
        }
        executor.schedule(task, ThreadLocalRandom.current().nextLong(1000L), TimeUnit.MILLISECONDS);
    }
}
