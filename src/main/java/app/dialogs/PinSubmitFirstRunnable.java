/*
 * Runs a PIN submit queued by DigitKeyListener for a main-row digit key. Any exception, including
 * one from the dialog's callback, is logged instead of escaping the main handler.
 */
package app.dialogs;

import android.widget.NumberPicker;

import app.core.AppGlobals;

public final class PinSubmitFirstRunnable implements Runnable {
    public final PinDialog dialog;
    public final NumberPicker[] pickers;

    public PinSubmitFirstRunnable(PinDialog pinDialog, NumberPicker[] numberPickerArr) {
        this.dialog = pinDialog;
        this.pickers = numberPickerArr;
    }

    @Override
    public final void run() {
        try {
            this.dialog.submit(this.pickers);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
