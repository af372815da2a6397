/*
 * Each run inverts the j field of the shared a5.j_2 object whatever the tag, so two runs restore
 * the starting value.
 */
package app.ui.dialogs;

import kotlin.Unit;

public final class FlagToggleAction implements Z4.a_2 {
    public final int shape;
    public final a5.j_2 flag;

    public FlagToggleAction(a5.j_2 flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        flag.j = !flag.j;
        return Unit.INSTANCE;
    }
}
