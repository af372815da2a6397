package app.compat;

import android.app.Application;

/** Removes the recreation callbacks once the relaunch has been asked for. */
public final class UnregisterRunnable implements Runnable {
    public final Application application;
    public final RecreateHelper.LifecycleCallbacks callbacks;

    public UnregisterRunnable(Application application, RecreateHelper.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
