package action;

import kotlin.Unit;
import java.util.Collection;

import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the channel choice of a "move to category" dialog: chosen channels are put in the named
 * category, channels left unchosen that were in it lose that placement. Then onDone runs.
 */
public final class ItemAction implements Z4.p_2 {
    public final Z4.a_2 onDone;
    public final int kind;
    public final String category;

    public ItemAction(Z4.a_2 onDone, int kind, String category) {
        this.onDone = onDone;
        this.kind = kind;
        this.category = category;
    }

    @Override
    public final Object g(Object chosen, Object unchosen) {
        for (Object each : (Collection<?>) chosen) {
            ((Channel) each).getEpg().category = this.category;
        }
        for (Object each : (Collection<?>) unchosen) {
            ChannelState state = ((Channel) each).getEpg();
            if (Intrinsics.areEqual(state.category, this.category)) {
                state.category = null;
            }
        }
        Scheduler.filter.saveJob.trigger();
        if (this.onDone != null) {
            this.onDone.c();
        }
        return Unit.INSTANCE;
    }
}
