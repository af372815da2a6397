package app.dialogs;

import android.view.View;

import app.action.PlayerKeyHandler;
import app.settings2.PlayerAction;

/**
 * Sends a 20-step quick seek to the host activity's PlayerKeyHandler. ChannelInfoDialog wires
 * index 0 to back and index 1 to forward.
 */
public final class SeekClickListener implements View.OnClickListener {
    public final int index;
    public final ChannelInfoDialog owner;

    public SeekClickListener(ChannelInfoDialog channelInfoDialog, int index) {
        this.index = index;
        this.owner = channelInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 performs QuickSeekBack20 and any other index QuickSeekForward20, with null extra
        // data. A null keyHandler throws NullPointerException here.
        switch (this.index) {
            case 0:
                PlayerKeyHandler playerKeyHandler = this.owner.host.activity.keyHandler;
                PlayerKeyHandler handler = playerKeyHandler == null ? null : playerKeyHandler;
                handler.performAction(PlayerAction.QuickSeekBack20, null);
                break;
            default:
                PlayerKeyHandler playerKeyHandler2 = this.owner.host.activity.keyHandler;
                PlayerKeyHandler handler2 = playerKeyHandler2 == null ? null : playerKeyHandler2;
                handler2.performAction(PlayerAction.QuickSeekForward20, null);
                break;
        }
    }
}
