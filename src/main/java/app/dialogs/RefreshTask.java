/*
 * Runs one refresh step for a QrCodeDialog: while its dialog is showing, it calls onRefresh and
 * posts the stored pending runnable again.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Handler;

import app.core.RefreshInterval;

public final class RefreshTask implements Runnable {
    public final QrCodeDialog qrDialog;

    public RefreshTask(QrCodeDialog qrCodeDialog) {
        this.qrDialog = qrCodeDialog;
    }

    @Override
    public final void run() {
        QrCodeDialog qrCodeDialog = this.qrDialog;
        Dialog dialog = qrCodeDialog.dialog;
        if (dialog == null) {
            dialog = null;
        }
        if (dialog.isShowing()) {
            qrCodeDialog.onRefresh.invoke(qrCodeDialog);
            // Rescheduling reads pendingRefresh, so once the dialog cancels and clears that field
            // the cycle ends. The delay is the refresh interval, or 1000 ms when none is set.
            Runnable runnable = qrCodeDialog.pendingRefresh;
            if (runnable != null) {
                Handler handler = (Handler) qrCodeDialog.handler.getValue();
                RefreshInterval refreshInterval = qrCodeDialog.refreshInterval;
                handler.postDelayed(runnable, refreshInterval != null ? refreshInterval.millis : 1000L);
            }
        }
    }
}
