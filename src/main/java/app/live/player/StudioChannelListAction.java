/*
 * Drives the move-player popup of the studio screen. Type 0 refreshes the UI and builds an
 * ActionPopup with one numbered entry per player, checking the selected position; each entry holds
 * a SwapChannelAction from the selected position to its own. The popup's own action is a type 1
 * instance of this class, which, like any other type, calls placePlayer with the selected index
 * and slot.
 */
package app.live.player;

import android.content.Context;

import app.dialogs.ActionPopup;

import app.player.listeners.PlayerSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioChannelListAction implements Z4.a_2 {
    public final int actionType;
    public final StudioActivity studioActivity;
    /**
     * Zero-based position in studioActivity.players of the player being moved.
     */
    public final int selectedIndex;
    public final PlayerSlot channel;

    public StudioChannelListAction(StudioActivity studioActivity, int selectedIndex, PlayerSlot channel, int i) {
        this.actionType = i;
        this.studioActivity = studioActivity;
        this.selectedIndex = selectedIndex;
        this.channel = channel;
    }

    @Override
    public final Object c() {
        PlayerSlot channel = this.channel;
        int i = selectedIndex;
        StudioActivity studioActivity = this.studioActivity;
        int i2;
        switch (actionType) {
            case 0:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.refreshUi();
                Context applicationContext = NavigatorApplication.instance;
                if (applicationContext == null) {
                    applicationContext = null;
                }
                String header = applicationContext.getString(R.string.live_channel_list);
                // The popup gets a type 1 copy of this action, so its callback places the slot at
                // the selected index.
                ActionPopup popup = new ActionPopup(4, new StudioChannelListAction(studioActivity, i, channel, 1), header, false);
                int size = studioActivity.players.size();
                int i3 = 0;
                // One entry per position; choosing one swaps the current player with it.
                while (i3 < size) {
                    // Labels are one-based while swap indices stay zero-based: with three players
                    // and selectedIndex 1, the entries read 1, 2, 3, entry 2 is checked, and
                    // choosing 3 swaps positions 1 and 2.
                    int index = i3 + 1;
                    SwapChannelAction action = new SwapChannelAction(studioActivity, i, i3);
                    boolean isChecked = i == i3;
                    ActionPopup.addItem(popup, String.valueOf(index), null, null, false,
                            false, null, null, null,
                            null, null, isChecked, false,
                            null, null, null, false, action, 64510
                    );
                    i3 = index;
                }
                popup.show(studioActivity);
                return Unit.INSTANCE;
            case 1:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.placePlayer(i, channel);
                return Unit.INSTANCE;
            default:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.placePlayer(i, channel);
                return Unit.INSTANCE;
        }
    }
}
