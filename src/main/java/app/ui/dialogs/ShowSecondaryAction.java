/*
 * Tag 0 runs the helper's onDismiss when it is set. Any other tag opens showErrorDialog with only
 * allowSkip true, because mask 62 clears bits 2, 4, 8, 16 and 32 but not bit 1.
 */
package app.ui.dialogs;

import kotlin.Unit;

public final class ShowSecondaryAction implements Z4.a_2 {
    public final int shape;
    public final DialogHelper dialogs;

    public ShowSecondaryAction(DialogHelper dialogs, int tag) {
        shape = tag;
        this.dialogs = dialogs;
    }

    @Override
    public final Object c() {
        if (shape == 0) {
            // Unlike CallbackRunnable, exceptions thrown by the callback are not caught here.
            Z4.a_2<Unit> callback = this.dialogs.onDismiss;
            if (callback != null) {
                callback.c();
            }

            return Unit.INSTANCE;
        } else {
            this.dialogs.showErrorDialog(this.dialogs.activity, new DialogOptions(true, false, false, false, false, 62));
            return Unit.INSTANCE;
        }
    }
}
