/*
 * Runs a small picture-in-picture player inside a FrameLayout of the player activity, separate
 * from the main playback. The container's visibility is the on/off state. start posts work to the
 * main handler, and that work builds a player and view through attachPlayer, sizes them with
 * updateLayout and plays the channel; stop releases the player and hides the container. The
 * position and size menus write settings and re-run updateLayout, and switchItem swaps the
 * window's channel with the main player's.
 */
package app.actions;

import app.action.HostContext;
import app.core.AppGlobals;
import app.store.Analytics;
import app.dialogs.ActionPopup;
import app.dialogs.PlayerAction;
import app.guide.Channel;
import player.VlcPlayer;
import kotlin.jvm.internal.Intrinsics;
import player.VlcPlayer;
import app.defaults.ChannelList;
import app.player.SurfacePlayer;
import app.player.VideoViewPlayer;
import app.settings.DeviceInfo;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.store.Analytics;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PipController
{
    /**
     * Set by PipTitleLoader once a stream URL is found, so its notice appears at most once for
     * each controller.
     */
    public boolean toastShown;
    public ChannelList player;
    public SurfaceView surfaceView;
    public boolean useVideoView;
    /**
     * Held weakly so the window does not keep a channel alive; every reader must handle a cleared
     * reference.
     */
    public WeakReference<Channel> currentItem;
    public boolean paused;
    public final PlayerActivity playerActivity;
    public final HostContext playbackController;
    public final FrameLayout container;
    
    public PipController(final HostContext playbackController, final PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
        this.playbackController = playbackController;
        // The container starts hidden (GONE), and isVisible counts only VISIBLE as running, so the
        // window stays off until attachPlayer shows it.
        final FrameLayout container = (FrameLayout)playerActivity.findViewById(2131430797);
        container.setVisibility(8);
        this.container = container;
    }
    
    public static final void attachPlayer(final PipController pipController) {
        // Being shown means a player already exists, so a second start reuses that player instead
        // of stacking another view.
        if (pipController.isVisible()) {
            return;
        }
        // The codec is resolved in steps: first the picture-in-picture setting, then the general
        // codec setting, then a device default. For example, with both settings at 0 on a device
        // that prefers VideoView, n stays 0, takes the default branch and builds a
        // VideoViewPlayer.
        int n = AppSettings.PictureInPictureCodec.getInt(true);
        if (n == 0) {
            n = AppSettings.Codec.getInt(true);
        }
        if (n == 0) {
            n = (!DeviceInfo.prefersVideoView() ? 1 : 0);
        }
        // Code 3 needs the software VLC build; without it the choice falls back to code 1, the
        // factory-created player.
        if (n == 3 && !VlcPlayer.isSoftVlcAvailable()) {
            n = 1;
        }
        final PlayerActivity playerActivity = pipController.playerActivity;
        ChannelList player;
        switch (n) {
            case 6: {
                pipController.useVideoView = false;
                player = new SurfacePlayer(playerActivity);
                break;
            }
            case 5: {
                pipController.useVideoView = true;
                player = new VideoViewPlayer(playerActivity);
                break;
            }
            case 3: {
                pipController.useVideoView = false;
                player = new VlcPlayer(playerActivity);
                break;
            }
            case 1: {
                pipController.useVideoView = false;
                player = ChannelList.Factory.create(playerActivity);
                break;
            }
            default: {
                pipController.useVideoView = true;
                player = new VideoViewPlayer(playerActivity);
                break;
            }
        }
        final ChannelList g = player;
        g.init();
        SurfaceView surfaceView;
        // The view type must match the player: VideoView players get a VideoView, and all others
        // get a plain SurfaceView.
        if (pipController.useVideoView) {
            surfaceView = new VideoView(playerActivity);
        }
        else {
            surfaceView = new SurfaceView(playerActivity);
        }
        final SurfaceView surfaceView2 = surfaceView;
        pipController.player = g;
        // surfaceView is stored before updateLayout runs, so that call sizes the new view together
        // with the container.
        pipController.surfaceView = surfaceView2;
        pipController.updateLayout();
        final FrameLayout container = pipController.container;
        container.setVisibility(0);
        // The view takes no clicks or focus, so input keeps going to the main player UI, and
        // media-overlay z-order draws it above the main video surface.
        surfaceView2.setClickable(false);
        surfaceView2.setFocusable(false);
        surfaceView2.setEnabled(false);
        surfaceView2.setZOrderMediaOverlay(true);
        container.addView(surfaceView2);
        if (pipController.useVideoView) {
            g.videoView = (VideoView)surfaceView2;
        }
        else {
            g.surfaceView = surfaceView2;
        }
    }
    
    public final Channel getCurrentItem() {
        // Returns null while hidden, even if a weak reference is still held, and also when the
        // referenced channel has been collected.
        if (!this.isVisible()) {
            return null;
        }
        Channel item;
        if (this.currentItem != null) {
            item = this.currentItem.get();
        }
        else {
            item = null;
        }
        return item;
    }
    
    public final boolean isVisible() {
        return this.container.getVisibility() == 0;
    }
    
    public final void showPositionMenu(final PlayerAction playerAction) {
        // Current position code; the row whose key equals it is marked in both selection flags.
        final String p = AppSettings.PictureInPicturePos.getString(true);
        final String title = NavigatorApplication.instance.getString(2131951917);
        final ActionPopup actionPopup = new ActionPopup(4, new ActionRelay(playerAction, 2), title, false);
        String s;
        // pipPositions maps position codes to string resource ids; an id of 0 gives an empty label
        // instead of a lookup.
        for (final Map.Entry entry : (Set<Map.Entry>)((Map)AppSettings.pipPositions.getValue()).entrySet()) {
            final int intValue = ((Number)entry.getValue()).intValue();
            if (intValue == 0) {
                s = "";
            }
            else {
                s = NavigatorApplication.instance.getString(intValue);
            }
            // Choosing a row runs PipOptionAction kind 1, which stores the code, lays the window
            // out again and reopens this menu.
            ActionPopup.addItem(actionPopup, s, null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(p, entry.getKey()), Intrinsics.areEqual(p, entry.getKey()), null, null, null, false, new PipOptionAction(entry, this, playerAction, 1), 62462);
        }
        actionPopup.show(this.playerActivity);
    }
    
    public final void showSizeMenu(final PlayerAction playerAction) {
        final String p = AppSettings.PictureInPictureSize.getString(true);
        final String title = NavigatorApplication.instance.getString(2131951918);
        final ActionPopup actionPopup = new ActionPopup(4, new ActionRelay(playerAction, 1), title, false);
        // pipSizes values are used directly as the labels; rows go to PipOptionAction kind 0.
        for (final Map.Entry entry : (Set<Map.Entry>)((Map)AppSettings.pipSizes.getValue()).entrySet()) {
            ActionPopup.addItem(actionPopup, (CharSequence)entry.getValue(), null, null, false, false, null, null, null, null, null, Intrinsics.areEqual(p, entry.getKey()), Intrinsics.areEqual(p, entry.getKey()), null, null, null, false, new PipOptionAction(entry, this, playerAction, 0), 62462);
        }
        actionPopup.show(this.playerActivity);
    }
    
    public final void updateLayout() {
        final ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        // The cast requires the container's parent to be a FrameLayout, and the params object is
        // changed in place.
        final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)layoutParams;
        final String p2 = AppSettings.PictureInPicturePos.getString(true);
        // Position codes map to a gravity; anything unknown falls back to top-right
        int gravity;
    pickGravity:
        {
            // A null or unmatched code skips every labelled break and reaches the fallback below.
            // Each hash case also checks equals, because different strings can share a hash.
            if (p2 != null) {
                switch (p2.hashCode()) {
                    case 3710: {
                        if (p2.equals("tr")) {
                            gravity = 8388661;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3704: {
                        if (p2.equals("tl")) {
                            gravity = 8388659;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3695: {
                        if (p2.equals("tc")) {
                            gravity = 49;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3183: {
                        if (p2.equals("cr")) {
                            gravity = 8388629;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3177: {
                        if (p2.equals("cl")) {
                            gravity = 8388627;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3152: {
                        if (p2.equals("br")) {
                            gravity = 8388693;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3146: {
                        if (p2.equals("bl")) {
                            gravity = 8388691;
                            break pickGravity;
                        }
                        break;
                    }
                    case 3137: {
                        if (p2.equals("bc")) {
                            gravity = 81;
                            break pickGravity;
                        }
                        break;
                    }
                }
            }
            gravity = 8388661;
        }
        layoutParams2.gravity = gravity;
        // The size setting is a percentage, truncated to int before scaling. With a setting of 30
        // and a pair of 1920 and 1080 from readPair, the window becomes 576 by 324.
        final double n = (int)AppSettings.PictureInPictureSize.getLong(true) * 0.01;
        final N4.d_2 s = DialogUtils.readPair(this.playerActivity);
        final int intValue = ((Number)s.j).intValue();
        final int intValue2 = ((Number)s.k).intValue();
        layoutParams2.width = (int)(intValue * n);
        layoutParams2.height = (int)(intValue2 * n);
        final SurfaceView surfaceView = this.surfaceView;
        // When a view exists it gets the container's width and height, so it fills the window;
        // before attachPlayer assigns a view, only the container changes.
        if (surfaceView != null) {
            final FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(layoutParams2.width, layoutParams2.height);
            layoutParams3.gravity = 49;
            surfaceView.setLayoutParams(layoutParams3);
        }
    }
    
    public final void start(final Channel channel) {
        // The delay is -1, so the branch below always posts with no delay; the work still runs
        // later on the main thread, not inside this call.
        final long n = Integer.valueOf(-1).longValue();
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    attachPlayer(PipController.this);
                    PipController.this.currentItem = new WeakReference<Channel>(channel);
                    AppState.activityRef = new WeakReference<Channel>(channel);
                    Analytics.logEvent("feature_pip", "operation", "start");
                    final ChannelList player = PipController.this.player;
                    if (player != null) {
                        // PipTitleLoader supplies the URL and channel the player will play, or
                        // null when none is found.
                        player.sourceLoader = new PipTitleLoader(PipController.this, channel);
                        player.play(false);
                    }
                    Analytics.set("136", channel.name);
                }
                catch (final Exception ex) {
                    AppGlobals.logError(ex, null);
                }
            }
        };
        if (n <= 0L) {
            ((Handler)AppGlobals.mainHandler.getValue()).post(runnable);
        }
        else {
            ((Handler)AppGlobals.mainHandler.getValue()).postDelayed(runnable, n);
        }
    }
    
    public final void stop() {
        if (!this.isVisible()) {
            return;
        }
        final ChannelList g = this.player;
        if (g != null) {
            // The player is released before its view leaves the container and before its
            // surfaceView link is cleared.
            g.release();
        }
        final FrameLayout container = this.container;
        container.removeView(this.surfaceView);
        final ChannelList g2 = this.player;
        if (g2 != null) {
            g2.surfaceView = null;
        }
        container.setVisibility(8);
        Analytics.set("136", "");
        // Nulling both fields while the container is hidden lets the next start build a fresh
        // player.
        this.player = null;
        this.surfaceView = null;
    }
    
    public final void switchItem() {
        if (!this.isVisible()) {
            return;
        }
        if (this.currentItem == null) {
            return;
        }
        final Channel channel = this.currentItem.get();
        if (channel == null) {
            return;
        }
        final HostContext playbackController = this.playbackController;
        // Acts only when the main player holds a different channel: the window takes the main
        // channel, and the main player is told to play the window's former channel.
        if (playbackController.hasChannel() && !channel.equals(playbackController.channel)) {
            final ChannelList player = this.player;
            // An inactive player is not stopped, so the container stays visible; start's
            // attachPlayer then returns early, and the existing player gets the new channel's
            // loader.
            if (player != null && player.isActive()) {
                this.stop();
            }
            this.start(playbackController.channel);
            PlayerActivity.play(this.playerActivity, 0, null, channel, null, 0, 0L, false, 112);
        }
    }
    
    public final void togglePause() {
        if (!this.isVisible()) {
            return;
        }
        // Only the flag is tracked here and the player's own state is toggled separately, so the
        // two stay in step only if every pause goes through this method.
        this.paused = !this.paused;
        this.playerActivity.overlayView.refresh();
        final ChannelList player = this.player;
        if (player != null) {
            player.togglePause();
        }
    }

    /** The window is shown larger than its size setting gives; the swap key collapses it first. */
    public boolean expanded;

    /** Brings the window back to the size and place its settings give. */
    public final void collapse() {
        expanded = false;
        updateLayout();
    }
}
