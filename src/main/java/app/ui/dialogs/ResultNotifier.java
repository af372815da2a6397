/*
 * Casts the input to ActionPopup.Item and sets its checked state from the current j of the shared
 * a5.j_2 object, whatever the tag.
 */
package app.ui.dialogs;

import kotlin.Unit;

import app.dialogs.ActionPopup;

public final class ResultNotifier implements Z4.l_2 {
    public final int shape;
    public final a5.j_2 flag;

    public ResultNotifier(a5.j_2 flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object b(Object input) {
        ActionPopup.Item it = (ActionPopup.Item) input;
        it.setChecked(flag.j);
        return Unit.INSTANCE;
    }
}
