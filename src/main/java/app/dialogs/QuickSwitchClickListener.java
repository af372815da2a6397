package app.dialogs;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Steps the host activity's quick-switch view one channel. ChannelInfoDialog wires index 0 to the
 * previous button and index 1 to the next button.
 */
public final class QuickSwitchClickListener implements View.OnClickListener {
    public final int index;
    public final ChannelInfoDialog owner;

    public QuickSwitchClickListener(ChannelInfoDialog channelInfoDialog, int index) {
        this.index = index;
        this.owner = channelInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls switchChannel(false) and every other index calls switchChannel(true). A
        // null quickSwitchView throws NullPointerException from onClick, since the null check
        // reassigns null.
        switch (this.index) {
            case 0:
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView = this.owner.host.activity.quickSwitchView;
                if (channelInfoQuickSwitchView == null) {
                    channelInfoQuickSwitchView = null;
                }
                channelInfoQuickSwitchView.switchChannel(false);
                break;
            default:
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView2 = this.owner.host.activity.quickSwitchView;
                if (channelInfoQuickSwitchView2 == null) {
                    channelInfoQuickSwitchView2 = null;
                }
                channelInfoQuickSwitchView2.switchChannel(true);
                break;
        }
    }
}
