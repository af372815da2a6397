/*
 * Acts on one studio player slot: type 0 focuses it, and any other type opens its player menu with
 * false as the second argument. Both paths return Unit.INSTANCE after that single call.
 */
package app.live.player;

import app.player.listeners.PlayerSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioSelectChannelAction implements Z4.a_2 {
    public final int actionType;
    public final StudioActivity studioActivity;
    public final PlayerSlot channel;

    public StudioSelectChannelAction(StudioActivity studioActivity, PlayerSlot channel, int i) {
        this.actionType = i;
        this.studioActivity = studioActivity;
        this.channel = channel;
    }

    @Override
    public final Object c() {
        PlayerSlot channel = this.channel;
        StudioActivity studioActivity = this.studioActivity;
        int i2;
        switch (actionType) {
            case 0:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.focusPlayer(channel);
                break;
            default:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.openPlayerMenu(channel, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
