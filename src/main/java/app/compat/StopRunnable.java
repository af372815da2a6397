package app.compat;

/** Tells the recreation callbacks which activity token is being recreated. */
public final class StopRunnable implements Runnable {
    public final RecreateHelper.LifecycleCallbacks callbacks;
    public final Object token;

    public StopRunnable(RecreateHelper.LifecycleCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.token = token;
    }
}
