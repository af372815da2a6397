package app.tasks;

import app.cache.Caches;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.functions.Supplier;
import app.guide.Channel;
import app.lang.Lazy2;
import app.lang.NoResult;
import app.prefs.ChannelSource;
import app.settings2.PrefDefinitions;
import app.util.ObjectUtils;

/**
 * Per-channel actions by kind: 0 clears the codec, 1 refreshes the channel, 2 locks it, 3 applies
 * SortAction kind 1 to its state, 4 toggles it as the static favourite, and any other kind toggles
 * hidden.
 */
public final class StateToggleAction implements Supplier {
    public final int kind;
    public final Channel device;

    public StateToggleAction(Channel channel, int kind) {
        this.kind = kind;
        this.device = channel;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.device;
        switch (this.kind) {
            case 0:
                AppInitializer appInitializer = Scheduler.scanner;
                appInitializer.getClass();
                AppInitializer.setCodec(channel, null);
                return NoResult.INSTANCE;
            case 1:
                ChannelRepository.refresh(Scheduler.loader, null, channel, false, 1);
                return NoResult.INSTANCE;
            case 2:
                ChannelState lockState = channel.getEpg();
                // Listeners are notified only when locked was not already TRUE.
                if (!ObjectUtils.equal(lockState.locked, Boolean.TRUE)) {
                    lockState.locked = Boolean.TRUE;
                    NoResult result = NoResult.INSTANCE;
                    boolean ready = Scheduler.ready;
                    Dispatcher dispatcher = Scheduler.filter;
                    dispatcher.getClass();
                    Lazy2 shared = Caches.shared;
                    dispatcher.changes.emit();
                }
                return NoResult.INSTANCE;
            case 3:
                ChannelState editState = channel.getEpg();
                editState.apply(new SortAction(channel, 1));
                return NoResult.INSTANCE;
            case 4:
                String channelId = channel.id;
                ChannelSource chFavSource = PrefDefinitions.staticFavChannels;
                // At most one channel is the static favourite. Choosing the current one clears it,
                // and choosing another replaces it.
                if (ObjectUtils.equal(channelId, chFavSource.getValue())) {
                    chFavSource.set(null);
                } else {
                    chFavSource.set(channel.id);
                }
                return NoResult.INSTANCE;
            default:
                ChannelState hiddenState = channel.getEpg();
                Boolean hidden = hiddenState.hidden;
                // A null hidden counts as false, so the first toggle sets true. Unlike locking,
                // this always notifies listeners.
                hiddenState.hidden = !(hidden != null ? hidden.booleanValue() : false);
                NoResult done = NoResult.INSTANCE;
                Dispatcher notifier = Scheduler.filter;
                notifier.getClass();
                Lazy2 lazyShared = Caches.shared;
                notifier.changes.emit();
                return NoResult.INSTANCE;
        }
    }
}
