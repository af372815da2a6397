/*
 * Records a scroll offset in the current channel's state, then triggers a save, refreshes the
 * channel list and reapplies the scroll along the same axis.
 */
package app.dialogs;

import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.defaults.ChannelList;

public final class ScrollPositionTask implements Z4.a_2 {
    public final PlaybackController controller;
    public final boolean horizontal;
    public final int position;

    public ScrollPositionTask(int position, PlaybackController controller, boolean horizontal) {
        this.controller = controller;
        this.horizontal = horizontal;
        this.position = position;
    }

    @Override
    public final Object c(){
        final PlaybackController _self = controller;
        // 100 is stored as no value
        ChannelState state = _self.host.channel.getEpg();state.put(horizontal?(position == 100?null:position):(position == 100?null:position),horizontal?"sx":"sy");

        Unit result = Unit.INSTANCE;
        Dispatcher dispatcher = Scheduler.filter;
        // The save job is triggered first; the list refresh and applyScroll follow and run on the
        // updated state.
        dispatcher.saveJob.trigger();
        ChannelList list = _self.host.activity.channelList;

        list.refresh();
        _self.applyScroll(horizontal);
        return result;
    }
}
