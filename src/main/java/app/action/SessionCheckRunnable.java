/*
 * Delayed retry posted by PlayerMenu.onError. It acts only if the session is still on the channel
 * that failed, and then chooses between resuming a program and reopening the channel.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.defaults.ChannelList;
import app.guide.Channel;
import app.guide.Program;

public final class SessionCheckRunnable implements Runnable {
    public final Channel source;
    public final PlayerMenu menu;

    public SessionCheckRunnable(Channel source, PlayerMenu menu) {
        this.source = source;
        this.menu = menu;
    }

    @Override
    public final void run() {
        try {
            // If the user switched channels before this ran, the retry is dropped silently.
            if (Intrinsics.areEqual(source, menu.session.channel)) {
                HostContext host = menu.session;
                // For kind 1 with a program, playback resumes at the channel list's current
                // position plus the session's positionOffset. Without a program, the same channel
                // is reopened.
                if (host.kind == 1) {
                    Program schedItem = host.program;
                    if (schedItem == null) {
                        PlayerMenu.reopen(menu, host.channel, 2);
                    } else {
                        long sessionTimeout = host.positionOffset;
                        ChannelList list = host.activity.channelList;
                        long now = list.currentPosition() + sessionTimeout;
                        PlayerMenu.scheduleRetry(menu, schedItem, now);
                    }
                } else {
                    // Other kinds reopen the session's current channel, because mask 3 ignores the
                    // null argument.
                    PlayerMenu.reopen(menu, null, 3);
                }
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
