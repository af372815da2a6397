/*
 * Applies values from the overlay's vertical seek bars, chosen by mode. Mode 0 clamps the value to
 * 20..255 and writes it as a 0..1 screen brightness to the activity window and to
 * BrightnessHolder. Any other mode sets volume in one of two ways: as an in-app level clamped to
 * 0..100, saved through Analytics.set and followed by a refresh of the channel list, or as the
 * device level of stream 3 clamped to that stream's maximum. Each mode then shows its bar and
 * indicator and reports the adjustment kind to the overlay.
 */
package app.player.listeners;

import android.app.Activity;
import android.media.AudioManager;
import android.view.WindowManager;

import app.action.HostContext;
import app.actions.BrightnessHolder;
import app.store.Analytics;
import app.catalog.AppInitializer;
import app.catalog.Scheduler;
import app.defaults.ChannelList;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

public final class OverlaySeekBarListener implements VerticalSeekBar.Listener {
    public final int mode;
    public final PlayerLayerOverlayView view;

    public OverlaySeekBarListener(PlayerLayerOverlayView playerLayerOverlayView, int mode) {
        this.mode = mode;
        this.view = playerLayerOverlayView;
    }

    @Override // studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar.OnValueChangeListener
    public final void onProgressChanged(int value) {
        ChannelList noList = null;
        AudioManager noManager = null;
        HostContext noHost = null;
        switch (this.mode) {
            case 0: {
                int layerId = PlayerLayerOverlayView.DEFAULT_STATE;
                // Values are clamped to 20..255, so 5 becomes 20 (20/255 ≈ 0.078) and 300 becomes
                // 255 (1.0).
                int brightness = Math.max(20, Math.min(value, 255));
                PlayerLayerOverlayView overlay = view;
                PlayerLayerOverlayView.showControl(overlay.brightnessBar, overlay.brightnessIndicator);
                HostContext host = overlay.hostContext;
                Activity activity = (host != null ? host : noHost).activity;
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                // The same fraction is kept in BrightnessHolder.brightness. setAttributes is
                // needed to push the changed attributes back to the window.
                BrightnessHolder.brightness = attributes.screenBrightness = (float) brightness / 255;
                activity.getWindow().setAttributes(attributes);
                overlay.onAdjusted(PlayerLayerOverlayView.Adjustment.Brightness);
                return;
            }
            default: {
                PlayerLayerOverlayView overlay = view;
                // useAppVolume chooses between the app's own volume level and the device stream
                // volume.
                if (overlay.useAppVolume) {
                    // The in-app level is clamped to 0..100 before being stored as a string under
                    // the "121" key.
                    int volume = Math.max(0, Math.min(100, value));
                    AppInitializer initializer = Scheduler.scanner;
                    Integer integer = volume;
                    initializer.getClass();
                    Analytics.set("121", integer.toString());
                    HostContext host = overlay.hostContext;
                    ChannelList channelList = (host == null ? null : host).activity.channelList;
                    (channelList != null ? channelList : noList).refresh();
                } else {
                    // A SecurityException from the audio calls is swallowed, so the volume bar is
                    // still shown and the adjustment is still reported.
                    try {
                        AudioManager audio = overlay.audioManager;
                        // The clamp uses the stream's own maximum, so 30 on a stream whose maximum
                        // is 15 sets 15. The 0 flags argument asks for no system volume UI.
                        int volume = Math.max(0, Math.min(value, (audio == null ? null : audio).getStreamMaxVolume(3)));
                        AudioManager audioCopy = overlay.audioManager;
                        (audioCopy != null ? audioCopy : noManager).setStreamVolume(3, volume, 0);
                    } catch (SecurityException ignored) {
                    }
                }
                PlayerLayerOverlayView.showControl(overlay.volumeBar, overlay.volumeIndicator);
                overlay.onAdjusted(PlayerLayerOverlayView.Adjustment.Volume);
                return;
            }
        }
    }
}
