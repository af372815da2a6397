/*
 * Runs the owning DialogHelper's onDismiss callback when one is set, and passes any exception it
 * throws to AppGlobals.logError instead of letting it propagate.
 */
package app.ui.dialogs;

import app.core.AppGlobals;

public final class CallbackRunnable implements Runnable {
    public final DialogHelper dialogs;

    public CallbackRunnable(DialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void run() {
        try {
            if (dialogs.onDismiss != null) {
                dialogs.onDismiss.c();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
