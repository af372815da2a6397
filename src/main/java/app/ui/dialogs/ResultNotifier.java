package app.ui.dialogs;

import app.core.Unit;
import app.functions.Function;
import app.refs.BooleanHolder;

import app.dialogs.ActionPopup;

/**
 * Mirrors the holder's current value onto the item's checked state. Shape is ignored.
 */
public final class ResultNotifier implements Function {
    public final int shape;
    public final BooleanHolder flag;

    public ResultNotifier(BooleanHolder flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        ActionPopup.Item it = (ActionPopup.Item) input;
        it.setChecked(flag.value);
        return Unit.INSTANCE;
    }
}
