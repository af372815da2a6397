package app.screens;

/** Runs an EpgLinkTask's link on the thread it is posted to. */
public final class EpgLinkRunnable implements Runnable {
    public final EpgLinkTask task;

    public EpgLinkRunnable(EpgLinkTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.link.run();
    }
}
