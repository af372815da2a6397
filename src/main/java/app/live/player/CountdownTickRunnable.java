/*
 * Seeks the channel list's player to one second before the stored count, so secondsLeft 5 gives
 * seekTo(4000); the value is widened to long before multiplying by 1000, and seek failures are
 * logged rather than thrown.
 */
package app.live.player;

import app.defaults.ChannelList;
import app.core.AppGlobals;

public final class CountdownTickRunnable implements Runnable {
    public final ChannelList player;
    public final int secondsLeft;

    public CountdownTickRunnable(int secondsLeft, ChannelList list) {
        this.player = list;
        this.secondsLeft = secondsLeft;
    }

    @Override
    public final void run() {
        try {
            this.player.seekTo(((long) (this.secondsLeft - 1)) * 1000);
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
