/*
 * Runnable that dismisses the BaseDialog's dialog when it is showing. An IllegalArgumentException
 * from dismissing is ignored. Any other exception is logged, including the NullPointerException
 * thrown when the dialog field is null.
 */
package app.dialogs;

import android.app.Dialog;

import app.core.AppGlobals;

public final class PlayerOpener implements Runnable {
    public final BaseDialog baseDialog;

    public PlayerOpener(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }

    @Override
    public final void run() {
        BaseDialog baseDialog = this.baseDialog;
        try {
            Dialog dialog = baseDialog.dialog;
            if (dialog == null) {
                dialog = null;
            }
            if (dialog.isShowing()) {
                Dialog dialog2 = baseDialog.dialog;
                (dialog2 != null ? dialog2 : null).dismiss();
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
