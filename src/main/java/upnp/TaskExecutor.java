package upnp;

/** Runs tasks until shut down; execute reports whether the task was taken. */
public interface TaskExecutor {
    boolean execute(Runnable runnable);

    void shutdown();
}
