package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application's activity callbacks: the first activity created is handed once to onFirst
 * (the app's deferred start-up); every callback also goes to tracker; onBackground, when given,
 * runs each time the last started activity stops.
 */
public final class BackgroundTask implements Application.ActivityLifecycleCallbacks {
    public final Z4.l_2 onFirst;
    public final Application.ActivityLifecycleCallbacks tracker;
    public final Z4.a_2 onBackground;
    private boolean started;
    private int startedCount;

    public BackgroundTask(Z4.l_2 onFirst, Application.ActivityLifecycleCallbacks tracker, Z4.a_2 onBackground) {
        this.onFirst = onFirst;
        this.tracker = tracker;
        this.onBackground = onBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!started) {
            started = true;
            if (onFirst != null) {
                onFirst.b(activity);
            }
        }
        if (tracker != null) {
            tracker.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (tracker != null) {
            tracker.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (tracker != null) {
            tracker.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (tracker != null) {
            tracker.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0 && onBackground != null) {
            onBackground.c();
        }
        if (tracker != null) {
            tracker.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (tracker != null) {
            tracker.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (tracker != null) {
            tracker.onActivityDestroyed(activity);
        }
    }
}
