/*
 * Routes a BaseDialog's key events, and the dialog's keyHandler gets the first claim. Key-down
 * presses of keys outside the d-pad and primary sets are then mapped to a PlayerAction and offered
 * to handleKey. An accepted action dismisses the dialog and consumes the key. Every other path
 * calls onUnhandledKey and returns false, so the key goes on to normal handling.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.settings.KeyCodes;
import app.settings.PlayerUtils;
import app.settings2.PlayerAction;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialog dialog;

    public DialogKeyListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        BaseDialog owner = dialog;
        if (!owner.keyHandler.handle(keyCode, event)) {
            // Only key-down events of other keys reach the action mapping. Key ups and d-pad or
            // primary keys fall through here.
            if (event.getAction() != 0 || KeyCodes.dpadKeys.contains(keyCode) || KeyCodes.primaryKeys.contains(keyCode)) {
                owner.onUnhandledKey(keyCode, event);
                return false;
            }

            Dialog dialog = owner.dialog;
            if (!dialog.isShowing()) {
                owner.onUnhandledKey(keyCode, event);
                return false;
            }

            PlayerAction action = PlayerUtils.keyToAction(keyCode, null);
            if (action == PlayerAction.Unbind) {
                owner.onUnhandledKey(keyCode, event);
                return false;
            }

            if (!owner.handleKey(action)) {
                owner.onUnhandledKey(keyCode, event);
                return false;
            }
            Dialog dialog0 = owner.dialog;
            dialog0.dismiss();
            return true;
        }

        return true;
    }
}
