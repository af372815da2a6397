package app.screens;

import android.app.Activity;

import app.guide.Channel;

/** Opens a channel's guide link: the activity and channel it runs for, and the work that links. */
public final class EpgLinkTask {
    public final Activity activity;
    public final Channel channel;
    public final Runnable link;

    public EpgLinkTask(Activity activity, Channel channel, Runnable link) {
        this.activity = activity;
        this.channel = channel;
        this.link = link;
    }
}
