/*
 * Runnable posted by PlayerMenu.scheduleRetry that replays a program on the session's activity
 * from a stored time. It captures the channel, program and options when it is created, so the
 * playback uses those values even if the session changed before it runs.
 */
package app.action;

import app.actions.Bread;
import app.core.AppGlobals;
import app.guide.Channel;
import app.guide.Program;

public final class RetryRunnable implements Runnable {
    public final PlayerMenu menu;
    public final Channel source;
    public final Program item;
    public final Bread channel;
    public final long time;

    public RetryRunnable(PlayerMenu menu, Channel source, Program item, Bread channel, long time) {
        this.menu = menu;
        this.source = source;
        this.item = item;
        this.channel = channel;
        this.time = time;
    }

    @Override
    public final void run() {
        try {
            menu.session.activity.play(source, item, channel, time, true);
        } catch (Exception e) {
            // Exceptions are logged so they do not propagate out of the main-thread handler.
            AppGlobals.logError(e, null);
        }
    }
}
