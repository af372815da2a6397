package app.tasks;

import app.cache.Caches;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.functions.Supplier;
import app.guide.Channel;
import app.lang.Lazy2;
import app.lang.NoResult;
import app.util.ObjectUtils;

/**
 * Kinds 0 and 1 clear or set the blocked flag through Dispatcher. Any other kind unlocks the
 * channel.
 */
public final class DeviceStateAction implements Supplier {
    public final int kind;
    public final Channel device;

    public DeviceStateAction(Channel channel, int kind) {
        this.kind = kind;
        this.device = channel;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.device;
        switch (this.kind) {
            case 0:
                Scheduler.filter.getClass();
                Dispatcher.setBlocked(channel, false);
                return NoResult.INSTANCE;
            case 1:
                Scheduler.filter.getClass();
                Dispatcher.setBlocked(channel, true);
                return NoResult.INSTANCE;
            default:
                ChannelState state = channel.getEpg();
                // This runs only when locked is TRUE or null. Channels with a "p_k" attribute get
                // an explicit FALSE; the others go back to null. Listeners are notified only on
                // this path.
                if (!ObjectUtils.equal(state.locked, Boolean.FALSE)) {
                    if (channel.getAttribute("p_k") != null) {
                        state.locked = Boolean.FALSE;
                    } else {
                        state.locked = null;
                    }
                    NoResult result = NoResult.INSTANCE;
                    boolean ready = Scheduler.ready;
                    Dispatcher dispatcher = Scheduler.filter;
                    dispatcher.getClass();
                    Lazy2 shared = Caches.shared;
                    dispatcher.changes.emit();
                }
                return NoResult.INSTANCE;
        }
    }
}
