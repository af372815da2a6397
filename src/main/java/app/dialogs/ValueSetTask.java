/*
 * Deferred action that applies an offset to the current channel. It sets the offset on the channel
 * list, stores it in the channel's guide state, triggers a save, then calls updateOffset() on the
 * menu.
 */
package app.dialogs;

import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.defaults.ChannelList;
import app.core.AppGlobals;

public final class ValueSetTask implements Z4.a_2 {
    public final PlaybackController holder;
    public final long value;

    public ValueSetTask(PlaybackController channelMenu, long j) {
        this.holder = channelMenu;
        this.value = j;
    }

    @Override
    public final Object c() {
        PlaybackController channelMenu = this.holder;
        long j = this.value;
        ChannelList channelList = channelMenu.host.activity.channelList;
        if (channelList == null) {
            channelList = null;
        }
        channelList.setOffset(j);
        ChannelState h = channelMenu.host.channel.getEpg();
        h.getClass();
        // Zero is stored as null, and any other value is narrowed to int, e.g. 3 stores 3; values
        // outside the int range wrap.
        h.timeZone = j != 0 ? Integer.valueOf((int) j) : null;
        Unit unit = Unit.INSTANCE;
        Dispatcher dispatcher = Scheduler.filter;
        dispatcher.getClass();
        N4.f_2 lazy2 = AppGlobals.mainHandler;
        dispatcher.saveJob.trigger();
        channelMenu.updateOffset();
        return Unit.INSTANCE;
    }
}
