/*
 * Runnable that dismisses a QrCodeDialog if it is showing, logging any exception so that the
 * failure does not leave run.
 */
package app.tasks;

import app.core.AppGlobals;
import app.dialogs.QrCodeDialog;

public final class SafeRunTask implements Runnable {
    public final QrCodeDialog task;

    public SafeRunTask(QrCodeDialog qrCodeDialog) {
        this.task = qrCodeDialog;
    }

    @Override
    public final void run() {
        try {
            this.task.dismissIfShowing();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
