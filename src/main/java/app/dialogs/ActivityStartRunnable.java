/*
 * Shows the playback controller over the given activity and then refreshes it, passing any
 * exception to the app error log so run never throws.
 */
package app.dialogs;

import android.app.Activity;

import app.core.AppGlobals;

public final class ActivityStartRunnable implements Runnable {
    public final PlaybackController controller;
    public final Activity activity;

    public ActivityStartRunnable(PlaybackController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity act = activity;
        PlaybackController ctrl = controller;
        // One try covers both calls, so a failure in show skips refresh.
        try {
            ctrl.show(act);
            ctrl.refresh();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
