package app.action;

import app.guide.Channel;

/** Plays another source of the channel on the player the error menu belongs to. */
public final class ChannelSwitchRunnable implements Runnable {
    public final Channel channel;
    public final PlayerMenu menu;

    public ChannelSwitchRunnable(Channel channel, PlayerMenu menu) {
        this.channel = channel;
        this.menu = menu;
    }

    @Override
    public final void run() {
        PlayerMenu.reopen(menu, channel, 2);
    }
}
