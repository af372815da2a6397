/*
 * Runnable that rebuilds and shows a SourcePickerDialog's popup through its populate method,
 * logging any exception instead of letting it escape run.
 */
package app.tasks;

import app.core.AppGlobals;

public final class DialogRefreshTask implements Runnable {
    public final SourcePickerDialog dialog;

    public DialogRefreshTask(SourcePickerDialog sourcePickerDialog) {
        this.dialog = sourcePickerDialog;
    }

    @Override
    public final void run() {
        try {
            SourcePickerDialog.populate(this.dialog);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
