/*
 * Applies a playback speed when c() is invoked, and kind selects what the target is. Kind 0 casts
 * the target to PlaybackController, stores the speed on its host and passes it to the activity's
 * channel list. Any other kind casts it to VodPlayController and sets playback parameters built
 * from the speed as a float, skipped when the player is null.
 */
package app.dialogs;

import kotlin.Unit;
import app.action.HostContext;
import app.defaults.ChannelList;

public final class PlaybackSpeedAction implements Z4.a_2 {
    public final int kind;
    public final double speed;
    public final Object target;

    public PlaybackSpeedAction(Object target, double speed, int kind) {
        this.kind = kind;
        this.target = target;
        this.speed = speed;
    }

    @Override
    public Object c() {
        switch (this.kind) {
            case 0:
                PlaybackController controller = (PlaybackController) this.target;
                double newSpeed = this.speed;
                HostContext androidContext = controller.host;
                androidContext.speed = newSpeed;
                ChannelList channelList = androidContext.activity.channelList;
                channelList.setSpeed(newSpeed);
                return Unit.INSTANCE;
            default:
                l2.V_2 player = ((studio.daldefen.ottnavigator.VodPlayController) this.target).player;
                if (player != null) {
                    player.setPlaybackParameters(new l2.L_2((float) this.speed));
                }
                return Unit.INSTANCE;
        }
    }
}
