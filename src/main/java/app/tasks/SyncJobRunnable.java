package app.tasks;

/** Runs a SyncJob's work. */
public final class SyncJobRunnable implements Runnable {
    public final SyncJob job;

    public SyncJobRunnable(SyncJob job) {
        this.job = job;
    }

    @Override
    public final void run() {
        job.work.run();
    }
}
