package app.pickers;

import android.app.Activity;

import java.util.List;

import app.guide.Channel;

/** Picks the channel a second player opens with. */
public final class ChannelPicker {
    private ChannelPicker() {
    }

    /** The suggested channel, unless it is one of those already playing; null leaves the choice to the user. */
    public static Channel pick(Activity activity, Channel suggested, List<Channel> playing) {
        if (suggested == null || playing.contains(suggested)) {
            return null;
        }
        return suggested;
    }
}
