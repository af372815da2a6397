/*
 * Captures a programme and its channel so that a two-argument callback can be fired later as a
 * no-argument action. c() passes item and then source, in that order, and returns Unit.INSTANCE.
 */
package app.dialogs;

import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;

public final class BoundCallback implements Z4.a_2 {
    public final Z4.p_2 callback;
    public final Program item;
    public final Channel source;

    public BoundCallback(Z4.p_2 callback, Program item, Channel source) {
        this.callback = callback;
        this.item = item;
        this.source = source;
    }

    @Override
    public final Object c() {
        this.callback.invoke(this.item, this.source);
        return Unit.INSTANCE;
    }
}
