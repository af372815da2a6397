package app.system;

import android.app.Activity;

import app.actions.BaseActivity;
import app.actions.RestartAction;
import app.dialogs.ActionPopup;
import app.settings.DialogUtils;

/**
 * Asks to restart the app for a change to take effect: confirming restarts it (RestartAction).
 * On a screen that cannot restart the app, the text is only shown.
 */
public final class FinishActionButton {
    private FinishActionButton() {
    }

    public static void finishProcess(Activity activity, String message, Object unused) {
        if (activity instanceof BaseActivity) {
            ActionPopup.ConfirmPrompts.showConfirm(activity, message, null, null, null, null,
                    new RestartAction((BaseActivity) activity), 60);
        } else {
            DialogUtils.showMessage(activity, message, null);
        }
    }
}
