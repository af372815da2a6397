package app.dialogs;

import app.core.AppGlobals;

/** Puts the focus on a just-shown popup's list, so the keys move through its entries. */
public final class OptionsDialogFocusTask implements Runnable {
    public final ActionPopup popup;

    public OptionsDialogFocusTask(ActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        try {
            this.popup.views.list.requestFocus();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
