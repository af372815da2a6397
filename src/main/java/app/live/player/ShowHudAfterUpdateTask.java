/*
 * Shows the player HUD after an update, guarded by a weakly held view. With no reference it shows
 * the HUD directly; with one it acts only while the view still exists and is attached to a window.
 * Unless PlayDisableHudOnUpdate is set, it then stamps hudTimestamp with the current time plus
 * AppGlobals.timeOffset.
 */
package app.live.player;

import android.view.View;

import app.core.AppGlobals;

import app.settings2.AppSettings;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowHudAfterUpdateTask implements Runnable {
    public final PlayerActivity playerActivity;
    public final WeakReference<View> viewReference;

    public ShowHudAfterUpdateTask(
            final WeakReference<View> viewReference,
            final PlayerActivity playerActivity
    ) {
        this.viewReference = viewReference;
        this.playerActivity = playerActivity;
    }

    @Override
    public void run() {
        PlayerActivity activity = playerActivity;
        try {
            if (viewReference == null) {
                PlayerActivity.updateHud(activity, true);
                if (!AppSettings.PlayDisableHudOnUpdate.getBoolean(true)) {
                    activity.hudTimestamp = System.currentTimeMillis() + AppGlobals.timeOffset;
                }
                return;
            }
            View view = viewReference.get();
            // A collected or detached view means the screen is gone, so neither the HUD nor the
            // timestamp is updated.
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            PlayerActivity.updateHud(activity, true);
            if (!AppSettings.PlayDisableHudOnUpdate.getBoolean(true)) {
                activity.hudTimestamp = System.currentTimeMillis() + AppGlobals.timeOffset;
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
