/*
 * Starts playback of a given programme on the session's channel, logging a timeshift analytics
 * event first; any failure is logged rather than thrown.
 */
package app.settings;

import app.action.HostContext;
import app.core.AppGlobals;
import app.defaults.Defaults;
import app.guide.Program;

public final class TimeshiftRunnable implements Runnable {
    public final HostContext session;
    public final Program source;
    public final boolean fromStart;
    public final int offset;

    public TimeshiftRunnable(HostContext session, Program source, boolean fromStart, int offset) {
        this.session = session;
        this.source = source;
        this.fromStart = fromStart;
        this.offset = offset;
    }

    @Override
    public final void run() {
        try {
            app.store.Analytics.logEvent("feature_timeshift", "channel_name", session.channel.title);
            // The position is 0 when fromStart is set. Otherwise it is the time since the
            // programme began, measured on the clock corrected by AppGlobals.timeOffset, minus the
            // absolute offset in milliseconds. Example: a corrected time 1,800,000 ms after the
            // start with offset -60000 gives 1,740,000.
            session.activity.play(
                    session.channel,
                    source,
                    session.bread,
                    fromStart ? 0L : (System.currentTimeMillis() + AppGlobals.timeOffset - source.getStartMillis() - Math.abs(offset)),
                    true
            );
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }

}
