/*
 * Handles a result in one of two ways, chosen by the tag. Tags 0 to 2 cast the input to
 * ActionPopup.Item and set its checked state from j. Any other tag casts the input to JSONArray
 * and only ever sets j true, never false.
 */
package app.ui.dialogs;

import kotlin.Unit;

import org.json.JSONArray;

import app.dialogs.ActionPopup;

public final class ResultHandler implements Z4.l_2 {
    public final int shape;
    public final a5.j_2 flag;

    public ResultHandler(a5.j_2 flag, int tag) {
        shape = tag;
        this.flag = flag;
    }

    @Override
    public final Object b(Object input) {
        switch (shape) {
            case 0:
            case 1:
            case 2:
                ((ActionPopup.Item) input).setChecked(flag.j);
                return Unit.INSTANCE;
            default:
                // A non-empty result switches the flag on.
                if (((JSONArray) input).length() > 0) {
                    flag.j = true;
                }
                return Unit.INSTANCE;
        }
    }
}
