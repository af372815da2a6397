/*
 * Task that plays a channel in a PlaybackPreviewDialog's preview. On its first run it creates a
 * controls-free SurfacePlayer on the dialog's surface view and stores it on the dialog. Each run
 * then stops the current playback and plays the given channel with its label. Any exception is
 * logged and not rethrown.
 */
package app.dialogs;

import android.app.Activity;
import android.view.SurfaceView;

import app.core.AppGlobals;
import app.guide.Channel;
import app.defaults.ChannelList;
import app.player.SurfacePlayer;

public final class PlayItemTask implements Runnable {
    public final PlaybackPreviewDialog owner;
    public final String label;
    public final Channel item;

    public PlayItemTask(PlaybackPreviewDialog owner, String label, Channel item) {
        this.owner = owner;
        this.label = label;
        this.item = item;
    }

    @Override
    public void run() {
        PlaybackPreviewDialog dialog = this.owner;
        try {
            // The player is built only while the dialog has none, and later runs reuse it. release
            // or onDialogReady set it back to null, which makes the next run build a fresh one.
            // The surfaceView must already be set, which showDialog does.
            if (dialog.player == null) {
                // Create the player lazily on the dialog's surface.
                PlaybackPreviewDialog.PreviewViews views = dialog.views;
                Activity activity = views.activity;
                SurfacePlayer player = new SurfacePlayer(activity, true);
                player.showControls = false;
                SurfaceView surface = views.surfaceView;
                player.surfaceView = surface;
                player.init();
                dialog.player = player;
            }
            ChannelList play = dialog.player;
            if (play != null) {
                // Playback is stopped before the new channel starts, so the two streams never
                // overlap on the one surface.
                play.stop();
            }
            ChannelList with = dialog.player;
            if (with != null) {
                with.play(this.item, this.label);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
