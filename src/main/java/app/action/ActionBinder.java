package app.action;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the screen in front, the one actions started from the background act on. */
public final class ActionBinder {
    private static volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ActionBinder() {
    }

    /** Called as a screen is created and each time it comes to the front. */
    public static void bind(Activity activity) {
        current = new WeakReference<>(activity);
    }

}
