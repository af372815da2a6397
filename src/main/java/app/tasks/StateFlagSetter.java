/*
 * Sets the checked state of a popup action item from a category's current programs flags.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialogs.ActionPopup;
import app.guide.Category;

public final class StateFlagSetter implements Z4.l_2 {
    public final int kind;
    public final Category source;

    public StateFlagSetter(Category source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b(Object actionItem) {
        int kind2 = kind;
        // Any nonzero kind checks the item unless hidden is TRUE, so null counts as shown. Kind 0
        // checks it only when restricted is TRUE, so null counts as unrestricted.
        if (kind2 != 0) {
            Category v1_2 = source;
            ((ActionPopup.Item) actionItem).setChecked(!Intrinsics.areEqual(v1_2.getCurrentPrograms().hidden, Boolean.TRUE));
        } else {
            Category v0_2 = source;
            ((ActionPopup.Item) actionItem).setChecked(Intrinsics.areEqual(v0_2.getCurrentPrograms().restricted, Boolean.TRUE));
        }
        return Unit.INSTANCE;
    }
}
