/*
 * Runnable that builds a ProgressDialogHelper on the picker's activity and posts an ActionTask
 * with the picker, the chosen key, that helper and code 4 through AppGlobals.
 */
package app.tasks;

import app.actions.ActionTask;
import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import app.epg2.ProgramHolder;

public final class ProviderPickerCallback implements Runnable {
    public final ProviderPicker picker;
    public final ProgramHolder.ProgramKey key;

    public ProviderPickerCallback(ProviderPicker picker, ProgramHolder.ProgramKey key) {
        this.picker = picker;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            ProviderPicker picker = this.picker;
            ProgramHolder.ProgramKey key = this.key;
            ProgressDialogHelper progress = new ProgressDialogHelper(picker.activity);
            AppGlobals.post(new ActionTask(picker, key, progress, 4));
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
