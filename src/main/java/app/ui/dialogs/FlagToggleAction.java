package app.ui.dialogs;

import app.core.Unit;
import app.functions.Supplier;
import app.refs.BooleanHolder;

/**
 * Each call flips the shared holder, so two calls restore the original value.
 */
public final class FlagToggleAction implements Supplier {
    public final int shape;
    public final BooleanHolder flag;

    public FlagToggleAction(BooleanHolder flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object execute() {
        // Other holders of the same object see the new value.
        flag.value = !flag.value;
        return Unit.INSTANCE;
    }
}
