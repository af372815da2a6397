package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities through their lifecycle: how many are started (the app is visible
 * while at least one is) and which one was resumed last.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private int startedCount;
    private WeakReference<Activity> current;

    /**
     * Called by activities from their own onStop. The stop itself is counted by the lifecycle
     * callbacks this tracker is registered with, so nothing is counted here a second time.
     */
    public static void onStopped(Activity activity) {
    }

    public boolean isAppVisible() {
        return startedCount > 0;
    }

    /** The activity resumed last, or null once it is destroyed or collected. */
    public Activity currentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity() == activity) {
            current = null;
        }
    }
}
