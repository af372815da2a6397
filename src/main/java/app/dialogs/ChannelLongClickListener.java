package app.dialogs;

import android.view.View;

import app.action.HostContext;
import app.core.AppGlobals;
import app.guide.Channel;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final ChannelMenu.ChannelEntry entry;
    public final ChannelMenu.MenuAction action;
    public final ChannelMenu menu;
    public final Channel channel;

    public ChannelLongClickListener(ChannelMenu.ChannelEntry channelEntry, ChannelMenu.MenuAction menuAction, ChannelMenu channelMenu, Channel channel) {
        this.entry = channelEntry;
        this.action = menuAction;
        this.menu = channelMenu;
        this.channel = channel;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        // Recording the time makes the click that ends this long press be ignored for 2000 ms.
        this.entry.lastTime = now;
        ChannelMenu.MenuAction menuAction = this.action;
        ChannelMenu channelMenu = this.menu;
        if (menuAction != null) {
            HostContext state = channelMenu.state;
            menuAction.onLongSelect.g(state, channelMenu);
        } else {
            Channel channel = this.channel;
            if (channel != null) {
                app.tasks.ChannelMenu.showChannelMenuDefaults(channel, channelMenu.state.activity, null, null, null, 28);
            }
        }
        // Always consumes the long press, even when there is neither an action nor a channel.
        return true;
    }
}
