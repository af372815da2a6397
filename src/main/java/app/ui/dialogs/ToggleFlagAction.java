package app.ui.dialogs;

import app.core.Unit;
import app.functions.Supplier;
import app.refs.BooleanHolder;

/**
 * Each call inverts the shared holder, so an even number of calls leaves it unchanged.
 */
public final class ToggleFlagAction implements Supplier {
    public final int shape;
    public final BooleanHolder flag;

    public ToggleFlagAction(BooleanHolder flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object execute() {
        flag.value = !flag.value;
        return Unit.INSTANCE;
    }
}
