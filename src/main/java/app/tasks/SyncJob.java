package app.tasks;

/** One piece of sync work, run on the main thread by SyncJobRunnable. */
public final class SyncJob {
    public final Runnable work;

    public SyncJob(Runnable work) {
        this.work = work;
    }
}
