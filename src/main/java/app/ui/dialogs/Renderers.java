package app.ui.dialogs;

import kotlin.Unit;
import app.dialogs.ActionPopup;

/** Draws popup items in the look of a row cell. */
public final class Renderers {
    private Renderers() {
    }

    /** The item takes the cell's colour on its icon; a non-zero state marks it selected. */
    public static Unit render(ActionPopup.Item item, int color, byte state) {
        item.iconColor = color;
        item.selected = state != 0;
        return Unit.INSTANCE;
    }
}
