package app.dialogs;

import app.functions.Supplier;
import app.widget.AlertDialogHolder;

/**
 * Both type branches look up the same view id, so type does not change the result.
 */
public final class ViewLookup implements Supplier {
    public final int type;
    public final AlertDialogHolder dialog;

    public ViewLookup(AlertDialogHolder dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return dialog.findViewById(2131428703);
            default:
                return dialog.findViewById(2131428703);
        }
    }
}
