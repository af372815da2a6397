/*
 * Applies a chosen track when invoked. It tells the activity's channel list to select the track
 * for the kind, then records the choice in the channel state from getEpg and triggers the filter
 * dispatcher's save job. Kind 1 stores audioTrack, kind 2 puts the id under "vtrk", kind 3 stores
 * subTrack, and other kinds only update the channel list. If reload is set, the owner is refreshed
 * afterwards.
 */
package app.dialogs;

import kotlin.Unit;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.defaults.ChannelList;
import app.tracks.Track;

public final class TrackingAction implements Z4.a_2 {
    public final PlaybackController owner;
    public final int kind;
    public final Track result;
    public final boolean reload;

    public TrackingAction(PlaybackController owner, int kind, Track result, boolean reload) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
        this.reload = reload;
    }

    @Override
    public Object c() {
        PlaybackController owner = this.owner;
        int kind = this.kind;
        Track result = this.result;
        boolean reload = this.reload;

        ChannelList channelList = owner.host.activity.channelList;
        // result is dereferenced without a null check, so this action needs a track;
        // TrackingCallback is the form that accepts null.
        channelList.selectTrack(kind, result.id);

        ChannelState state = owner.host.channel.getEpg();
        if (kind != 1) {
            if (kind != 2) {
                if (kind == 3) {
                    state.subTrack = result.id;
                    Dispatcher dispatcher = Scheduler.filter;
                    dispatcher.saveJob.trigger();
                }
            } else {
                state.put(result.id, "vtrk");
                Dispatcher dispatcher = Scheduler.filter;
                dispatcher.saveJob.trigger();
            }
        } else {
            state.audioTrack = result.id;
            Dispatcher dispatcher = Scheduler.filter;
            dispatcher.saveJob.trigger();
        }

        if (reload) {
            owner.refresh();
        }
        return Unit.INSTANCE;
    }
}
