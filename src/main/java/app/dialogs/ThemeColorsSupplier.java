/*
 * Supplier acting on an EpgController, chosen by kind. Kind 0 calls playOrShow with null
 * arguments, kind 1 reads two theme colours, and any other value runs the refresh listener if one
 * is set.
 */
package app.dialogs;

import android.content.res.TypedArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeColorsSupplier implements Z4.a_2 {
    public final int kind;
    public final EpgController controller;

    public ThemeColorsSupplier(EpgController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                EpgController.playOrShow(controller, null, null, null, null, 31);
                return Unit.INSTANCE;
            case 1:
                int[] attrs = new int[]{2130969187, 2130969186};
                TypedArray arr = controller.activity.obtainStyledAttributes(attrs);
                // An unresolved attribute comes back as -1. The TypedArray is recycled before the
                // pair is returned.
                Integer color = arr.getColor(0, -1);
                Integer color2 = arr.getColor(1, -1);
                arr.recycle();
                return new Pair(color, color2);
            default:
                Function0<Unit> r = controller.onRefreshListener;
                if (r != null) {
                    r.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
