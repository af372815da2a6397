/*
 * Runnable that opens the PIN input dialog through ParentalControl.showPinDialog, passing the
 * stored attempt value plus one as the level, along with the callback and the activity. An
 * exception from showing the dialog is logged rather than thrown.
 */
package app.catalog;

import android.app.Activity;

import app.core.AppGlobals;

public final class PinDialogRunnable implements Runnable {

    public final int attempt;
    public final Z4.a_2 callback;
    public final Activity activity;

    public PinDialogRunnable(int i, Z4.a_2 supplier, Activity activity) {
        this.activity = activity;
        this.attempt = i;
        this.callback = supplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        int attempts = this.attempt;
        Z4.a_2 supplier = this.callback;
        try {
            ParentalControl.showPinDialog(attempts + 1, supplier, activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
