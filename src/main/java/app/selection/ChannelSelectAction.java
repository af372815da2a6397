package app.selection;

import kotlin.Unit;
import app.actions.DialogCallback;
import app.settings2.OptionsDialog;

/**
 * A position picked in a home tile's options (OptionsDialog, kind 3): the tile's order becomes
 * that number, the override is recorded and the dialog shows again.
 */
public final class ChannelSelectAction implements Z4.a_2 {
    public final int number;
    public final int kind;
    public final DialogCallback.ItemOverride state;
    public final OptionsDialog dialog;

    public ChannelSelectAction(int number, int kind, DialogCallback.ItemOverride state, OptionsDialog dialog) {
        this.number = number;
        this.kind = kind;
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Object c() {
        state.order = number;
        dialog.saveSetting(state);
        dialog.show();
        return Unit.INSTANCE;
    }
}
