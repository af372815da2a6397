package app.dialogs;

import app.functional.Function2;
import app.functional.Supplier;
import app.guide.Channel;
import app.guide.Program;
import app.util.Unit;

/**
 * Binds a program and its channel so that a popup entry can pass both to the callback when chosen.
 */
public final class BoundCallback implements Supplier {
    public final Function2 callback;
    public final Program item;
    public final Channel source;

    public BoundCallback(Function2 callback, Program item, Channel source) {
        this.callback = callback;
        this.item = item;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item, this.source);
        return Unit.INSTANCE;
    }
}
