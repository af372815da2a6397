/*
 * Runnable posted by ProgressDialogHelper that shows the helper's progress dialog after the start
 * delay. It shows it only while the activity is still alive and not finishing and the helper has
 * not been cancelled, and it logs exceptions rather than letting them escape the main handler.
 */
package app.dialogs;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;

public final class DelayedProgressShow implements Runnable {
    public DelayedProgressShow(WeakReference activityRef, ProgressDialogHelper owner, Activity fallbackActivity) {
        this.activityRef = activityRef;
        this.owner = owner;
        this.fallbackActivity = fallbackActivity;
    }

    public final WeakReference activityRef;
    public final ProgressDialogHelper owner;
    public final Activity fallbackActivity;

    @Override
    public final void run() {
        ProgressDialogHelper owner = this.owner;
        try {
            WeakReference wr = activityRef;
            // A null reference means no activity was given, so this check is skipped and the null
            // fallback below then prevents showing.
            if (wr != null) {
                Activity act = (Activity) wr.get();
                if (act == null || act.isFinishing()) {
                    return;
                }
            }
            if (owner.cancelled.get()) {
                return;
            }
            Activity activity = fallbackActivity;
            if (activity != null) {
                ProgressDialogHelper.showDialog(owner, activity);
            }
        } catch (Exception exc) {
            AppGlobals.logError(exc, null);
        }
    }
}
