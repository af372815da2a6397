/*
 * Runs on the main handler after DialogHelper.showStatus posts it: it cancels the progress dialog,
 * then shows one outcome for the given code. The checks run in order: a null code, then a
 * dismissable helper, then a cancelable helper with code "200". Anything left gets the same
 * message as a null code. Errors are logged rather than thrown.
 */
package app.ui.dialogs;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.QrCodeDialog;
import app.settings.DialogUtils;

import android.app.Activity;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ResultDialogRunnable implements Runnable {
    public final ProgressDialogHelper progress;
    public final String code;
    public final Activity activity;
    public final DialogHelper helper;

    public ResultDialogRunnable(ProgressDialogHelper progress, String code, Activity activity, DialogHelper helper) {
        this.progress = progress;
        this.code = code;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void run() {
        try {
            // Cancelled first, so the progress dialog closes whichever branch follows.
            progress.cancel();
            // The inner try logs failures while showing a dialog; the outer one also covers
            // progress.cancel().
            try {
                String code = this.code;
                Activity activity = this.activity;
                if (code == null) {
                    DialogUtils.showMessage(
                            activity,
                            NavigatorApplication.instance.getString(2131951994),
                            null
                    );
                    return;
                }
                // dismissable is checked before the code's value, so any non-null code is shown in
                // a QrCodeDialog.
                if (helper.dismissable) {
                    new QrCodeDialog(
                            NavigatorApplication.instance.getString(2131951695),
                            code,
                            true
                    ).showDialog(activity);
                    return;
                }
                // Needs both cancelable and an exact string match; for example, "200" with
                // cancelable false falls through to the last message.
                if (helper.cancelable && code.equals("200")) {
                    DialogUtils.showMessage(
                            activity,
                            NavigatorApplication.instance.getString(2131951648),
                            null
                    );
                    return;
                }
                DialogUtils.showMessage(
                        activity,
                        NavigatorApplication.instance.getString(2131951994),
                        null
                );
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
