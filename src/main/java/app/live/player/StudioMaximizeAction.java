/*
 * Per-slot studio commands chosen by actionType. Type 0 maximizes the slot: it logs a "maximize"
 * event, focuses the slot, stores it as maximizedPlayer, then rebuilds and refreshes the grid;
 * StudioRestoreAction type 0 undoes this. Type 1 asks the activity to choose a channel for the
 * slot, and any other type plays the slot's current channel in it again.
 */
package app.live.player;

import app.store.Analytics;

import app.player.listeners.PlayerSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioMaximizeAction implements Z4.a_2 {
    public final int actionType;
    public final StudioActivity studioActivity;
    public final PlayerSlot channel;

    public StudioMaximizeAction(StudioActivity studioActivity, PlayerSlot channel, int i) {
        this.actionType = i;
        this.studioActivity = studioActivity;
        this.channel = channel;
    }

    @Override
    public final Object c() {
        StudioActivity studioActivity = this.studioActivity;
        PlayerSlot channel = this.channel;
        int i2;
        switch (actionType) {
            case 0:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.getClass();
                // A null slot makes maximize do nothing.
                if (channel != null) {
                    Analytics.logEvent("maximize");
                    studioActivity.focusPlayer(channel);
                    studioActivity.maximizedPlayer = channel;
                    studioActivity.rebuildPlayers();
                    studioActivity.refreshUi();
                }
                return Unit.INSTANCE;
            case 1:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.chooseChannel(channel);
                return Unit.INSTANCE;
            default:
                i2 = StudioActivity.INIT_MARKER;
                // Here the slot must not be null, since getChannel() is called on it.
                StudioActivity.playChannel(studioActivity, channel, channel.getChannel(), null, 12);
                return Unit.INSTANCE;
        }
    }
}
