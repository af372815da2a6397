package app.ui.dialogs;

import app.core.Unit;
import app.functions.Supplier;

public final class ShowSecondaryAction implements Supplier {
    public final int shape;
    public final DialogHelper dialogs;

    public ShowSecondaryAction(DialogHelper dialogs, int tag) {
        shape = tag;
        this.dialogs = dialogs;
    }

    @Override
    public final Object execute() {
        // Shape 0 closes the menu by running onDismiss, if one was given. Any other shape shows
        // the error dialog.
        if (shape == 0) {
            Supplier<Unit> callback = this.dialogs.onDismiss;
            if (callback != null) {
                callback.execute();
            }

            return Unit.INSTANCE;
        } else {
            this.dialogs.showErrorDialog(this.dialogs.activity, new MenuOptions(true, false, false, false, false, 62));
            return Unit.INSTANCE;
        }
    }
}
