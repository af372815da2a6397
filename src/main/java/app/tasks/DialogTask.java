/*
 * Runs one of two actions on a Navigator, chosen by a kind code fixed at construction: kind 0
 * resolves a color attribute against the navigator's dialog context and returns that value, and
 * any other kind reloads the navigator's items and returns Unit.INSTANCE.
 */
package app.tasks;

import android.app.Dialog;

import kotlin.Unit;
import app.settings.DialogUtils;

public final class DialogTask implements Z4.a_2 {
    public final int kind;
    public final Navigator owner;

    public DialogTask(Navigator playlistSourceDialog, int i) {
        this.kind = i;
        this.owner = playlistSourceDialog;
    }

    @Override // Z4.Supplier
    public final Object c() {
        Navigator owner = this.owner;
        switch (this.kind) {
            case 0:
                Dialog dialog = owner.dialog;
                return DialogUtils.resolveColor(dialog.getContext(), 2130969187);
            case 1:
                owner.reloadItems();
                return Unit.INSTANCE;
            default:
                owner.reloadItems();
                return Unit.INSTANCE;
        }
    }
}
