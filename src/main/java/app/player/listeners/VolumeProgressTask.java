/*
 * Provides two volume-related callbacks for the player overlay, chosen by mode. Mode 0 returns, as
 * an int, the k value of the pair that DialogUtils.readPair builds for the host activity. Any
 * other mode reads the current level of audio stream 3, sets it as the volume bar's progress, and
 * returns Unit.
 */
package app.player.listeners;

import kotlin.Unit;
import android.media.AudioManager;

import app.action.HostContext;
import app.settings.DialogUtils;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class VolumeProgressTask implements Z4.a_2 {
    public final int mode;
    public final PlayerLayerOverlayView view;

    public VolumeProgressTask(PlayerLayerOverlayView playerLayerOverlayView, int mode) {
        this.mode = mode;
        this.view = playerLayerOverlayView;
    }

    @Override
    public final Object c() {
        AudioManager noManager = null;
        HostContext noHost = null;
        PlayerLayerOverlayView view = this.view;
        switch (mode) {
            case 0:
                int layerId = PlayerLayerOverlayView.DEFAULT_STATE;
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                HostContext host = view.hostContext;
                // k is read as a Number, so any boxed numeric type is accepted and narrowed to
                // int.
                return ((Number) DialogUtils.readPair((host != null ? host : noHost).activity).k).intValue();
            default:
                AudioManager audioManager = view.audioManager;
                // The level is read from the system on each call, so the bar shows the stream's
                // current volume, including changes made outside the overlay.
                int streamVolume = (audioManager != null ? audioManager : noManager).getStreamVolume(3);
                view.volumeBar.setProgress(streamVolume);
                return Unit.INSTANCE;
        }
    }
}
