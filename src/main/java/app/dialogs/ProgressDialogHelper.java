/*
 * Shows a spinner-only dialog after a start delay and keeps it until cancel() is called. The
 * constructor posts a DelayedProgressShow on the main handler, and that task calls the static
 * showDialog. showDialog builds and shows the dialog unless the helper is cancelled, then starts
 * dismissDialog, which checks the cancelled flag every 50 ms and dismisses once it is set.
 * cancelled and dialog are shared between cancel() and these posted tasks.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppGlobals;
import app.settings2.AppSettings;

public final class ProgressDialogHelper {

    /**
     * Assigned only after the dialog is shown, so a cancel before then dismisses nothing and
     * relies on the flag.
     */
    public f.n_2 dialog;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public ProgressDialogHelper(Activity activity) {
        // Default start delay is 333 ms; a cancel within that time means no dialog appears.
        this(activity, Integer.valueOf(333).longValue());
    }

    public static final void showDialog(ProgressDialogHelper instance, Activity activity) {
        f.n_2 dialog = new f.n_2(activity, 0);
        if (AppSettings.TransparentWindows.getBoolean(true)) {
            Window transparentWindow = dialog.getWindow();
            if (transparentWindow != null) {
                // Flag 2 is FLAG_DIM_BEHIND, so the TransparentWindows setting (default true)
                // keeps the screen behind from dimming.
                transparentWindow.clearFlags(2);
            }
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // 17 is Gravity.CENTER and feature 1 is FEATURE_NO_TITLE; the -1 and -2 below are
            // MATCH_PARENT and WRAP_CONTENT, which centre the spinner.
            window2.setGravity(17);
        }
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        FrameLayout contentContainer = new FrameLayout(activity);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        contentContainer.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(-2, -2, 17));
        dialog.setContentView(contentContainer);
        // Checked again after building; if the helper is already cancelled, the dialog is neither
        // shown nor stored.
        if (!instance.cancelled.get()) {
            dialog.show();
            instance.dialog = dialog;
            instance.dismissDialog();
        }
    }

    public ProgressDialogHelper(Activity activity, long initialDelayMs) {
        // A null activity gives a null reference, and DelayedProgressShow then does nothing
        // because its fallback is null too.
        WeakReference<Activity> activityRef = activity != null ? new WeakReference<>(activity) : null;
        DelayedProgressShow dialogInitTask = new DelayedProgressShow(activityRef, this, activity);
        if (initialDelayMs <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(dialogInitTask);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(dialogInitTask, initialDelayMs);
        }
    }

    public final void cancel() {
        cancelled.set(true);
        f.n_2 currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    public final void dismissDialog() {
        // Once cancelled, the dialog is dismissed; an IllegalArgumentException, which dismiss can
        // throw when the window is no longer attached, is ignored.
        if (cancelled.get()) {
            try {
                f.n_2 dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            // While not cancelled, the check is posted again in 50 ms, so polling stops only after
            // cancel() sets the flag.
            long delay = Integer.valueOf(50).longValue();
            Runnable retry = new Runnable() {

                @Override
                public final void run() {
                    try {
                        dismissDialog();
                    } catch (Exception exc) {
                        AppGlobals.logError(exc, null);
                    }
                }
            };
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(retry);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(retry, delay);
            }
        }
    }
}
