/*
 * Handles a long press on a playback menu entry: it stamps the entry's lastTime with the adjusted
 * clock, which the click listener uses to drop a click arriving within the next 2000 ms, then runs
 * the action's long-press callback with the host and menu, or opens the default channel menu for a
 * channel entry.
 */
package app.dialogs;

import android.view.View;

import app.action.HostContext;
import app.core.AppGlobals;
import app.guide.Channel;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final PlaybackController.ChannelEntry entry;
    public final PlaybackController.Action action;
    public final PlaybackController menu;
    public final Channel channel;

    public ChannelLongClickListener(PlaybackController.ChannelEntry channelEntry, PlaybackController.Action menuAction, PlaybackController channelMenu, Channel channel) {
        this.entry = channelEntry;
        this.action = menuAction;
        this.menu = channelMenu;
        this.channel = channel;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        this.entry.lastTime = now;
        PlaybackController.Action menuAction = this.action;
        PlaybackController channelMenu = this.menu;
        if (menuAction != null) {
            HostContext state = channelMenu.host;
            menuAction.action.g(state, channelMenu);
        } else {
            Channel channel = this.channel;
            if (channel != null) {
                app.tasks.ChannelMenu.showChannelMenuDefaults(channel, channelMenu.host.activity, null, null, null, 28);
            }
        }
        // Returning true reports the long press as consumed.
        return true;
    }
}
