/*
 * Shows or hides the player HUD according to showHud, guarded the same way as
 * ShowHudAfterUpdateTask but without touching hudTimestamp. A null reference applies the change at
 * once; otherwise the change is made only while the referenced view is alive and attached to a
 * window. Exceptions are logged.
 */
package app.live.player;

import android.view.View;

import app.core.AppGlobals;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowHudTask implements Runnable {
    public final boolean showHud;
    public final PlayerActivity playerActivity;
    public final WeakReference<View> viewReference;

    public ShowHudTask(
            final WeakReference<View> viewReference,
            final PlayerActivity playerActivity,
            final boolean showHud
    ) {
        this.viewReference = viewReference;
        this.playerActivity = playerActivity;
        this.showHud = showHud;
    }

    @Override
    public void run() {
        try {
            if (viewReference == null) {
                PlayerActivity.updateHud(playerActivity, showHud);
                return;
            }
            View view = viewReference.get();
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            PlayerActivity.updateHud(playerActivity, showHud);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
