package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * What recreating an activity through the activity thread needs (API 26-27 relaunch, stopping the
 * old instance): the hidden members, looked up once. Any of them is null where the platform does
 * not have it, and callers then fall back to Activity.recreate().
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityClass = lookupClass();
    public static final Field tokenField = lookupField("mToken");
    public static final Field activityThreadField = lookupField("mMainThread");
    public static final Method performStop = lookupMethod("performStopActivity", Object.class, boolean.class);
    public static final Method performStopWithReason = lookupMethod("performStopActivity", Object.class, boolean.class, String.class);
    public static final Method performRestart = lookupRelaunch();

    private RecreateHelper() {
    }

    private static Class<?> lookupClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field lookupField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method lookupMethod(String name, Class<?>... params) {
        if (activityClass == null) {
            return null;
        }
        try {
            Class<?>[] types = params.clone();
            types[0] = android.os.IBinder.class;
            Method method = activityClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method lookupRelaunch() {
        if (activityClass == null) {
            return null;
        }
        try {
            Method method = activityClass.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class,
                    java.util.List.class, java.util.List.class, int.class, boolean.class,
                    android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class,
                    boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Watches the activity being recreated: the token of the old instance and whether it stopped. */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public Activity activity;
        public Object token;
        public boolean stopped;

        public LifecycleCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        @Override
        public void onActivityPaused(Activity paused) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
            if (stopped == activity) {
                this.stopped = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                activity = null;
            }
        }
    }
}
