/*
 * Seeks the channel list's player to a fixed position in milliseconds, and logs any exception from
 * seekTo through AppGlobals so it does not escape run.
 */
package app.live.player;

import app.defaults.ChannelList;
import app.core.AppGlobals;

public final class SeekTickRunnable implements Runnable {
    public final ChannelList player;
    public final long positionMillis;

    public SeekTickRunnable(ChannelList player, long positionMillis) {
        this.player = player;
        this.positionMillis = positionMillis;
    }

    @Override
    public final void run() {
        try {
            this.player.seekTo(this.positionMillis);
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
