/*
 * Changes the state of one Channel when invoked. Kinds 0 and 1 clear or set its blocked state
 * through Dispatcher.setBlocked. Any other kind clears the locked value in the channel's EPG state
 * and triggers the dispatcher's save job.
 */
package app.tasks;

import app.catalog.Scheduler;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.guide.Channel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateAction implements Z4.a_2 {
    public final int kind;
    public final Channel device;

    public DeviceStateAction(Channel channel, int kind) {
        this.kind = kind;
        this.device = channel;
    }

    @Override
    public final Object c() {
        Channel channel = this.device;
        switch (this.kind) {
            case 0:
                Scheduler.filter.getClass();
                Dispatcher.setBlocked(channel, false);
                return Unit.INSTANCE;
            case 1:
                Scheduler.filter.getClass();
                Dispatcher.setBlocked(channel, true);
                return Unit.INSTANCE;
            default:
                ChannelState state = channel.getEpg();
                // This runs only when locked is not already FALSE, so a channel that is already
                // unlocked causes no save.
                if (!Intrinsics.areEqual(state.locked, Boolean.FALSE)) {
                    // With a p_k attribute the lock is stored as an explicit FALSE; without one it
                    // is reset to null.
                    if (channel.getAttribute("p_k") != null) {
                        state.locked = Boolean.FALSE;
                    } else {
                        state.locked = null;
                    }
                    Unit result = Unit.INSTANCE;
                    boolean ready = Scheduler.ready;
                    Dispatcher dispatcher = Scheduler.filter;
                    dispatcher.getClass();
                    N4.f_2 shared = null;
                    // Triggers the shared dispatcher's save job once the lock value has changed.
                    dispatcher.saveJob.trigger();
                }
                return Unit.INSTANCE;
        }
    }
}
