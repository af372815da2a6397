/*
 * Plays a VOD item through a VodPlayController that onCreate builds and wires, and forwards back
 * presses, keys and lifecycle changes to it. Seek keys add steps to the controller's pending
 * TimeRange and move the progress slider, media keys act on the player, and the stop key closes
 * the activity. The player is created in onResume only when none exists, progress is saved in
 * onPause, and onStop releases and clears the player, so a return after a stop builds a new one
 * and reloads the source.
 */
package studio.daldefen.ottnavigator;

import app.actions.BaseActivity;
import app.actions.BrightnessHolder;
import app.actions.ActivityHandler;

import app.settings.KeyCodes;
import app.settings.UrlKeys;

import app.core.AppGlobals;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ramotion.fluidslider.FluidSlider;

import java.lang.ref.WeakReference;

import app.compat.DeferredTask;
import app.defaults.CastHelper;
import app.guide.SeekOffsets;
import app.guide.TimeRange;
import core.ActivityTracker;
import player.PlayerFactory;

import l2.V_2;

public final class VodPlayActivity extends BaseActivity {
    public VodPlayController playController;

    @Override
    public final String getScreenName() {
        return (String) UrlKeys.vodSection.getValue();
    }

    @Override
    public final boolean isPlayerActivity() {
        return true;
    }

    @SuppressLint({"MissingSuperCall"})
    @Override
    public final void onBackPressed() {
        // Each back press closes one layer, the options list before the controls panel; only when
        // neither is visible (0) does the default back action run.
        VodPlayController controller = this.playController;
        if (controller != null) {
            VodPlayController.PlayerViews playerViews = controller.views;
            if (playerViews.optionsList.getVisibility() == 0) {
                controller.views.optionsList.setVisibility(8);
                return;
            }
            playerViews = controller.views;
            if (playerViews.controlsPanel.getVisibility() == 0) {
                controller.views.controlsPanel.setVisibility(8);
                return;
            }
        }
        a().b();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131624312);

        VodPlayController controller = new VodPlayController(this);
        // VodInfo and PlayerViews are inner classes created through the controller, so it must
        // exist first; CastHelper holds the VodInfo only weakly.
        controller.inflater = LayoutInflater.from(this);
        controller.playbackCallbacks = new ActivityHandler(this);
        controller.vodInfo = controller.new VodInfo();
        controller.views = controller.new PlayerViews();
        VodPlayController.VodInfo vodInfo = controller.vodInfo;
        CastHelper.pendingVodRef = new WeakReference<>(vodInfo);

        Handler handler = controller.playbackCallbacks;
        handler.postDelayed(controller.new ProgressTicker(), 1000L);
        this.playController = controller;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        VodPlayController controller = this.playController;
        if (controller != null) {
            VodPlayController.PlayerViews playerViews = controller.views;
            // Seek keys act only while the options list is hidden; otherwise the event gets
            // default handling.
            if (playerViews.optionsList.getVisibility() != 0) {
                int k;
                // Backward keys are DPAD_LEFT, MEDIA_REWIND, BUTTON_L2, F7 and
                // MEDIA_STEP_BACKWARD; forward keys are DPAD_RIGHT, MEDIA_FAST_FORWARD, BUTTON_R2,
                // F9 and MEDIA_STEP_FORWARD. A held right key adds 1 per event for repeat counts 0
                // to 14, 3 for 15 to 39 and 5 from 40.
                if (keyCode == 21 || keyCode == 89 || keyCode == 104 || keyCode == 137 || keyCode == 275) {
                    // Seek backward
                    k = -(keyEvent.getRepeatCount() < 15 ? 1 : 2);
                } else if (keyCode == 22 || keyCode == 90 || keyCode == 105 || keyCode == 139 || keyCode == 274) {
                    // Seek forward, faster while the key is held
                    k = keyEvent.getRepeatCount() < 15 ? 1 : keyEvent.getRepeatCount() < 40 ? 3 : 5;
                } else {
                    return super.onKeyDown(keyCode, keyEvent);
                }
                controller.seeking = true;
                TimeRange timeRange = controller.sourceLoader;
                long timestamp;
                // Without a pending seek the range starts at the current offset-adjusted time.
                if (timeRange != null) {
                    timestamp = timeRange.timestamp;
                } else {
                    timestamp = System.currentTimeMillis() + AppGlobals.timeOffset;
                }
                // Steps add to the pending count and the first timestamp is kept; e.g. a pending 2
                // plus a left press gives 1, and a second left press gives 0, which clears the
                // pending seek to null.
                if (timeRange != null) {
                    k += timeRange.stepCount;
                }
                TimeRange timeRange2 = k == 0 ? null : new TimeRange(k, timestamp);
                controller.sourceLoader = timeRange2;
                VodPlayController.PlayerViews playerViews2 = controller.views;
                FluidSlider fluidSlider = playerViews2.progressSlider;
                long position = controller.getCurrentPositionMs();
                // The slider shows where playback would land: pending offset in milliseconds plus
                // current position, over the duration, with Math.max keeping a zero duration from
                // dividing by zero. E.g. 30000 ahead of 60000 in a 180000 ms item gives 0.5.
                float g = SeekOffsets.toMillis(timeRange2) + position;
                VodPlayController.VodInfo vodInfo = controller.vodInfo;
                fluidSlider.setPosition(g / Math.max(1L, vodInfo.durationMs));
                // Controls are shown, a DeferredTask on the controller is posted for one second
                // later, and the event is consumed.
                controller.showControls(true);
                Handler handler = controller.playbackCallbacks;
                handler.postDelayed(new DeferredTask(12, controller), 1000L);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        VodPlayController controller = this.playController;
        if (controller != null) {
            VodPlayController.PlayerViews playerViews = controller.views;
            if (playerViews.optionsList.getVisibility() != 0) {
                // Key-up actions also need the options list hidden. Primary keys open the options
                // panel; BUTTON_START, MEDIA_PAUSE, MEDIA_PLAY and MEDIA_PLAY_PAUSE are consumed
                // even with no player.
                if (KeyCodes.primaryKeys.contains(keyCode)) {
                    VodPlayController.showOptionsPanel(controller);
                    return true;
                }
                if (keyCode == 108 || keyCode == 127 || keyCode == 126 || keyCode == 85) {
                    V_2 player = controller.player;
                    if (player != null) {
                        player.b(!player.l());
                    }
                    return true;
                } else if (keyCode == 86) {
                    controller.activity.finish();
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        VodPlayController controller = this.playController;
        if (controller != null) {
            ActivityHandler handler = controller.playbackCallbacks;
            // Watch progress is saved on every pause, after the callbacks handler is marked
            // paused.
            handler.setPaused(true);
            V_2 player = controller.player;
            if (player != null) {
                player.b(false);
            }
            VodPlayController.saveWatchProgress(controller);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        VodPlayController controller = this.playController;
        if (controller != null) {
            ActivityHandler handler = controller.playbackCallbacks;
            handler.setPaused(false);
            V_2 player = controller.player;
            // No player means a first start or a return after onStop released it, so the full
            // setup runs; otherwise the existing player is reused.
            if (player == null) {
                VodPlayController.PlayerViews playerViews = controller.views;
                FrameLayout frameLayout = playerViews.overlay;
                Number screenBrightness = BrightnessHolder.brightness;
                Activity activity = controller.activity;
                // Window brightness is applied as stored; the overlay is applied only for values
                // below 1.0.
                if (screenBrightness != null) {
                    float floatValue = screenBrightness.floatValue();
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.screenBrightness = floatValue;
                    activity.getWindow().setAttributes(attributes);
                }
                Number overlayBrightness = BrightnessHolder.overlayBrightness;
                if (overlayBrightness != null) {
                    float floatValue = overlayBrightness.floatValue();
                    if (!(floatValue >= 1.0F)) {
                        BrightnessHolder.applyOverlay(activity, frameLayout, floatValue);
                    }
                }
                // The factory may give no player, so each later step rechecks controller.player;
                // listeners and the surface are attached before loadSource(true) is called.
                PlayerFactory.Result result = PlayerFactory.create(activity, null, false, false);
                V_2 created = result.player;
                controller.player = created;
                controller.trackInfo = result.trackInfo;
                if (created != null) {
                    created.d.P(new MediaResolver(controller));
                }
                player = controller.player;
                if (player != null) {
                    player.E(new DialogKeyListener(controller));
                }
                player = controller.player;
                if (player != null) {
                    VodPlayController.PlayerViews playerViews2 = controller.views;
                    player.Z(playerViews2.surfaceView);
                }
                controller.loadSource(true);
            } else {
                player.b(true);
            }
            controller.showControls(false);
        }
    }

    @Override
    public final void onStop() {
        VodPlayController controller = this.playController;
        if (controller != null) {
            V_2 player = controller.player;
            if (player != null) {
                // Clearing the field makes the next onResume create a fresh player;
                // ActivityTracker is told before super.onStop().
                player.o(false);
            }
            player = controller.player;
            if (player != null) {
                player.T();
            }
            controller.player = null;
        }
        ActivityTracker.onStopped(this);
        super.onStop();
    }

}
