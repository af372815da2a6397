/*
 * No-argument callback over one Category, with the mode fixed at construction. Modes 0 and 1 just
 * return Pair(category, null). Mode 2 toggles the restricted flag and higher modes the hidden flag
 * of the category's current item, and both then call Scheduler.filter.refresh.
 */
package app.actions;

import app.guide.Category;
import app.catalog.CategoryItem;
import app.catalog.Scheduler;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteToggler implements Z4.a_2 {
    public final int mode;
    public final Category channel;

    public FavoriteToggler(Category category, int i) {
        this.mode = i;
        this.channel = category;
    }

    @Override
    public final Object c() {
        Unit unit = Unit.INSTANCE;
        Boolean bool = null;
        Category category = this.channel;
        switch (this.mode) {
            case 0:
                return new Pair(category, null);
            case 1:
                return new Pair(category, null);
            case 2:
                CategoryItem currentPrograms = category.getCurrentPrograms();
                currentPrograms.getClass();
                // toggles between TRUE and unset
                if (!Intrinsics.areEqual(currentPrograms.restricted, Boolean.TRUE)) {
                    bool = Boolean.TRUE;
                }
                // Example: null or FALSE becomes TRUE, and TRUE becomes null rather than FALSE.
                currentPrograms.restricted = bool;
                Scheduler.filter.refresh();
                return unit;
            default:
                CategoryItem currentPrograms2 = category.getCurrentPrograms();
                currentPrograms2.getClass();
                Boolean bool2 = currentPrograms2.hidden;
                // A null hidden counts as false, so the first toggle stores TRUE.
                currentPrograms2.hidden = Boolean.valueOf(!(bool2 != null ? bool2.booleanValue() : false));
                Scheduler.filter.refresh();
                return Unit.INSTANCE;
        }
    }
}
