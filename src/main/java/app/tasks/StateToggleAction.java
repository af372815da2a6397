/*
 * Channel actions chosen by kind. They can clear the channel's codec, update a flag through
 * ChannelRepository, lock the channel, or update its EPG state with a SortAction. They can also
 * toggle the channel as the single static favourite or toggle its hidden flag. The lock and hidden
 * branches change the channel's ChannelState and then trigger the shared dispatcher's save job.
 */
package app.tasks;

import app.catalog.Scheduler;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.guide.Channel;
import kotlin.Unit;
import app.prefs.ChannelSource;
import app.settings2.PrefDefinitions;
import kotlin.jvm.internal.Intrinsics;

public final class StateToggleAction implements Z4.a_2 {
    public final int kind;
    public final Channel device;

    public StateToggleAction(Channel channel, int kind) {
        this.kind = kind;
        this.device = channel;
    }

    @Override
    public final Object c() {
        Channel channel = this.device;
        switch (this.kind) {
            case 0:
                AppInitializer appInitializer = Scheduler.scanner;
                appInitializer.getClass();
                AppInitializer.setCodec(channel, null);
                return Unit.INSTANCE;
            case 1:
                ChannelRepository.updateFlag(Scheduler.loader, null, channel, false, 1);
                return Unit.INSTANCE;
            case 2:
                ChannelState lockState = channel.getEpg();
                // A lock already TRUE means no change and no save, while null or FALSE becomes
                // TRUE.
                if (!Intrinsics.areEqual(lockState.locked, Boolean.TRUE)) {
                    lockState.locked = Boolean.TRUE;
                    Unit result = Unit.INSTANCE;
                    boolean ready = Scheduler.ready;
                    Dispatcher dispatcher = Scheduler.filter;
                    dispatcher.getClass();
                    N4.f_2 shared = null;
                    dispatcher.saveJob.trigger();
                }
                return Unit.INSTANCE;
            case 3:
                ChannelState editState = channel.getEpg();
                editState.update(new SortAction(channel, 1));
                return Unit.INSTANCE;
            case 4:
                String channelId = channel.name;
                ChannelSource chFavSource = PrefDefinitions.staticFavChannels;
                // staticFavChannels holds one channel name: choosing the current one clears it,
                // and choosing any other channel replaces it.
                if (Intrinsics.areEqual(channelId, chFavSource.getValue())) {
                    chFavSource.set(null);
                } else {
                    chFavSource.set(channel.name);
                }
                return Unit.INSTANCE;
            default:
                ChannelState hiddenState = channel.getEpg();
                Boolean hidden = hiddenState.hidden;
                // A null value counts as not hidden, so the first toggle sets it to true; a save
                // is triggered every time.
                hiddenState.hidden = !(hidden != null ? hidden.booleanValue() : false);
                Unit done = Unit.INSTANCE;
                Dispatcher notifier = Scheduler.filter;
                notifier.getClass();
                N4.f_2 lazyShared = null;
                notifier.saveJob.trigger();
                return Unit.INSTANCE;
        }
    }
}
