/*
 * Each run inverts the j field of the shared a5.j_2 object whatever the tag, so an even number of
 * runs leaves it unchanged.
 */
package app.ui.dialogs;

import kotlin.Unit;

public final class ToggleFlagAction implements Z4.a_2 {
    public final int shape;
    public final a5.j_2 flag;

    public ToggleFlagAction(a5.j_2 flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        flag.j = !flag.j;
        return Unit.INSTANCE;
    }
}
