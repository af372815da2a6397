/*
 * Gives the host Navigator two actions through c(): mode 0 resolves a color attribute against the
 * context of the host's dialog and returns it, and every other mode reloads the host's items and
 * returns Unit.INSTANCE.
 */
package app.tasks;

import android.app.Dialog;

import kotlin.Unit;
import app.settings.DialogUtils;

public final class DialogAction2 implements Z4.a_2 {
    public final int mode;
    public final Navigator host;

    public DialogAction2(Navigator host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object c() {
        Navigator host = this.host;
        switch (mode) {
            case 0: {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // host.dialog is read directly, so mode 0 needs the dialog to be set when c()
                // runs.
                Dialog dialog = host.dialog;
                return DialogUtils.resolveColor(dialog.getContext(), 2130969186);
            }
            case 1:
                host.reloadItems();
                return Unit.INSTANCE;
            default:
                host.reloadItems();
                return Unit.INSTANCE;
        }
    }
}
