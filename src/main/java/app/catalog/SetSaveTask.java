/*
 * Saves a set of VOD favourite paths in the background: the set is wrapped in VodFavorites and
 * sent as a DispatchAction of kind 21 through Scheduler.scheduleDefault. Both kinds do the same
 * thing, so kind has no effect on the result.
 */
package app.catalog;

import kotlin.Unit;
import java.util.LinkedHashSet;
import java.util.Set;

import app.actions.DispatchAction;
import app.ui.dialogs.VodFavorites;

public final class SetSaveTask implements Z4.a_2 {
    public final int kind;
    public final Set items;

    public SetSaveTask(LinkedHashSet linkedHashSet, int i) {
        this.kind = i;
        this.items = linkedHashSet;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                Set<String> paths = this.items;
                Scheduler.scheduleDefault(new DispatchAction(21, new VodFavorites(paths)));
                return Unit.INSTANCE;
            default:
                Set<String> paths2 = this.items;
                Scheduler.scheduleDefault(new DispatchAction(21, new VodFavorites(paths2)));
                return Unit.INSTANCE;
        }
    }
}
