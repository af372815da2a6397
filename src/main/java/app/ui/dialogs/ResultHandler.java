package app.ui.dialogs;

import app.core.Unit;
import app.functions.Function;
import app.refs.BooleanHolder;

import org.json.JSONArray;

import app.dialogs.ActionPopup;

/**
 * Shapes 0 to 2 copy the flag onto a popup item. Every other shape reads a JSONArray result.
 */
public final class ResultHandler implements Function {
    public final int shape;
    public final BooleanHolder flag;

    public ResultHandler(BooleanHolder flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        switch (shape) {
            case 0:
            case 1:
            case 2:
                ((ActionPopup.Item) input).setChecked(flag.value);
                return Unit.INSTANCE;
            default:
                // A non-empty result switches the flag on.
                if (((JSONArray) input).length() > 0) {
                    // The flag is only ever set, never cleared, so an empty array leaves the
                    // previous value.
                    flag.value = true;
                }
                return Unit.INSTANCE;
        }
    }
}
