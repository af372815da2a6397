/*
 * Calls listener with item unless the activity reference has been cleared or the activity is
 * finishing; a null reference skips that check entirely. Because the activity is held only weakly,
 * a queued task does not keep it alive. Any exception from the listener is logged instead of
 * thrown.
 */
package app.dialogs;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;

public final class WeakCallbackTask implements Runnable {
    public final WeakReference activityRef;
    public final Z4.l_2 listener;
    public final Object item;

    public WeakCallbackTask(WeakReference ref, Z4.l_2 function, Object item) {
        this.activityRef = ref;
        this.listener = function;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            WeakReference ref = activityRef;
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            listener.invoke(item);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
