/*
 * Opens DialogHelper.showErrorDialog on the owner's activity with one of three option presets
 * chosen by the tag. Tag 0 allows cancel and close, tag 1 allows skip, retry, cancel and close,
 * and any other value allows cancel only. allowBack is false in each.
 */
package app.ui.dialogs;

import kotlin.Unit;

public final class OptionsDialogAction implements Z4.a_2 {
    public final int shape;
    public final DialogHelper owner;

    public OptionsDialogAction(DialogHelper owner, int tag) {
        shape = tag;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        switch (shape) {
            case 0:
                this.owner.showErrorDialog(this.owner.activity, new DialogOptions(false, false, true, true, false, 51));
                return Unit.INSTANCE;
            case 1:
                this.owner.showErrorDialog(this.owner.activity, new DialogOptions(true, true, true, true, false, 48));
                return Unit.INSTANCE;
            // Any tag other than 0 or 1 lands here, including the tag 2 used by showMenu.
            default:
                this.owner.showErrorDialog(this.owner.activity, new DialogOptions(false, false, true, false, false, 59));
                return Unit.INSTANCE;
        }
    }
}
