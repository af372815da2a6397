/*
 * Records the category and channel as the host's nowPlaying value and, if a preview player was
 * already created by PreviewStartTask, tells it to play the channel with the given title;
 * exceptions are logged.
 */
package app.live.player;

import app.core.AppGlobals;

import app.guide.Category;
import app.guide.Channel;

import app.defaults.ChannelList;


public final class PreviewUpdateTask implements Runnable {
    public final LivePlayerFragment playerHost;
    public final Category channel;
    public final Channel program;
    public final String title;

    public PreviewUpdateTask(
            final LivePlayerFragment playerHost,
            final Category channel,
            final Channel program,
            final String title
    ) {
        this.playerHost = playerHost;
        this.channel = channel;
        this.program = program;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            playerHost.nowPlaying = new N4.d_2<>(channel, program);
            ChannelList preloader = playerHost.pendingLoader;
            // Without a preview player, only nowPlaying changes.
            if (preloader != null) {
                preloader.play(program, title);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
