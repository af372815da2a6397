/*
 * Rebuilds the studio player grid and then refreshes the UI; PlaybackStartAction posts it after
 * the active player changes. A null reference runs the work at once; otherwise the work runs only
 * if the referenced view still exists and is attached to a window, so a closed screen is left
 * alone. Exceptions are logged.
 */
package app.live.player;

import android.view.View;

import app.core.AppGlobals;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioRefreshDelayedTask implements Runnable {
    public final StudioActivity studioActivity;
    public final WeakReference<View> viewReference;

    public StudioRefreshDelayedTask(final WeakReference<View> viewReference, final StudioActivity studioActivity) {
        this.viewReference = viewReference;
        this.studioActivity = studioActivity;
    }

    @Override
    public void run() {
        StudioActivity activity = studioActivity;
        try {
            if (viewReference == null) {
                activity.rebuildPlayers();
                activity.refreshUi();
                return;
            }
            View view = viewReference.get();
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            activity.rebuildPlayers();
            activity.refreshUi();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
