/*
 * A callback form of the track choice that receives the track as its argument and accepts null to
 * clear a choice. It updates only the channel state and triggers the save job. Kind 1 sets
 * audioTrack, kind 2 puts the id under "vtrk" and kind 3 sets subTrack, each to null when no track
 * is given; other kinds change nothing before the optional refresh. Unlike TrackingAction, it
 * never calls selectTrack on the channel list.
 */
package app.dialogs;

import kotlin.Unit;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.tracks.Track;

public final class TrackingCallback implements Z4.l_2 {
    public final PlaybackController owner;
    public final int kind;
    public final boolean reload;

    public TrackingCallback(int kind, PlaybackController owner, boolean reload) {
        this.owner = owner;
        this.kind = kind;
        this.reload = reload;
    }

    @Override
    public Object b(Object o) {
        Track result = (Track) o;
        PlaybackController owner = this.owner;
        ChannelState state = owner.host.channel.getEpg();
        int kind = this.kind;
        Integer integer = null;
        if (kind != 1) {
            if (kind != 2) {
                if (kind == 3) {
                    state.subTrack = result != null ? result.id : null;
                    Dispatcher dispatcher = Scheduler.filter;
                    dispatcher.saveJob.trigger();
                }
            } else {
                state.put(result != null ? result.id : null, "vtrk");
                Dispatcher dispatcher = Scheduler.filter;
                dispatcher.saveJob.trigger();
            }
        } else {
            // The id is boxed so that a null track can store null instead of a number.
            state.audioTrack = result != null ? Integer.valueOf(result.id) : integer;
            Dispatcher dispatcher = Scheduler.filter;
            dispatcher.saveJob.trigger();
        }

        if (this.reload) {
            owner.refresh();
        }
        return Unit.INSTANCE;
    }
}
