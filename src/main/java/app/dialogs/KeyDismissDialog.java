/*
 * A dialog for a TimedHintPopup that closes when any key in KeyCodes.mediaKeys is released. It
 * first cancels the popup's pending hideTask on the popup's handler; all other keys go to the
 * superclass.
 */
package app.dialogs;

import android.app.Activity;
import android.view.KeyEvent;

import app.settings.KeyCodes;

public final class KeyDismissDialog extends f.n_2 {
    public final TimedHintPopup popup;

    public KeyDismissDialog(Activity host, TimedHintPopup popup) {
        super(host, 0);
        this.popup = popup;
    }

    @Override
    public boolean onKeyUp(int key, KeyEvent event) {
        boolean handled;
        if (KeyCodes.mediaKeys.contains(key)) {
            TimedHintPopup popup = this.popup;
            if (popup.hideTask != null) {
                popup.handler.removeCallbacks(popup.hideTask);
                // Clearing the field marks that no task is pending any longer.
                popup.hideTask = null;
            }
            dismiss();
            handled = true;
        } else {
            handled = super.onKeyUp(key, event);
        }
        return handled;
    }
}
