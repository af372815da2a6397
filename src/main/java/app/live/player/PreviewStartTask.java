/*
 * Starts the inline preview on the live player fragment: it shows the overlay container, creates
 * the preview player once if the host has none, then asks the host to start playback of the stored
 * category and channel. Any exception is logged rather than thrown.
 */
package app.live.player;

import android.view.SurfaceView;
import android.view.View;

import app.core.AppGlobals;

import app.guide.Category;
import app.guide.Channel;

import app.handlers.PreviewCallback;

import app.player.SurfacePlayer;
import player.VlcPlayer;
import app.defaults.ChannelList;


import app.settings2.AppSettings;

public final class PreviewStartTask implements Runnable {
    public final Category program;
    public final LivePlayerFragment playerHost;
    public final Channel channel;

    public PreviewStartTask(final LivePlayerFragment playerHost, Channel channel, Category program) {
        this.playerHost = playerHost;
        this.channel = channel;
        this.program = program;
    }

    @Override
    public void run() {
        LivePlayerFragment host = playerHost;
        try {
            View previewContainer = host.overlayContainer;
            if (previewContainer != null) {
                previewContainer.setVisibility(View.VISIBLE);
            }
            // The player is built only while the host has no pendingLoader, so later runs reuse
            // the same instance.
            if (playerHost.pendingLoader == null) {
                ChannelList playerFactory;
                SurfaceView surface = playerHost.surfaceView;
                // The preview player depends on the configured preview codec.
                int type = AppSettings.VideoPreviewCodec.getInt(true);
                // Codec 1 gives a SurfacePlayer that follows the ShowVideoPreviewSound setting, 3
                // a VlcPlayer, 6 a SurfacePlayer without that setting, and any other value the
                // default ChannelList factory.
                if (type != 1) {
                    if (type != 3) {
                        if (type != 6) {
                            playerFactory = ChannelList.Factory.create(playerHost.M());
                        } else {
                            playerFactory = new SurfacePlayer(playerHost.M());
                        }

                    } else {
                        playerFactory = new VlcPlayer(playerHost.M());
                    }
                } else {
                    playerFactory = new SurfacePlayer(playerHost.M(), AppSettings.ShowVideoPreviewSound.getBoolean(true));
                }
                // The listener and the surface are set before init() is called; controls are
                // switched off after it.
                playerFactory.listener = new PreviewCallback(1, host);
                playerFactory.surfaceView = surface;
                playerFactory.init();
                playerFactory.showControls = false;
                playerHost.pendingLoader = playerFactory;
            }
            host.startPlayback(program, channel);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
