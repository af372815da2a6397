package app.ui.dialogs;

import app.dialogs.ActionPopup;

/** Draws popup items in the look of a row cell. */
public final class Renderers {
    private Renderers() {
    }

    /** The item takes the cell's colour on its icon; a non-zero state marks it selected. */
    public static N4.j_2 render(ActionPopup.Item item, int color, byte state) {
        item.iconColor = color;
        item.selected = state != 0;
        return N4.j_2.a;
    }
}
