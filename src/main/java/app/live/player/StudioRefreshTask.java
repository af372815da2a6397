/*
 * Rebuilds the studio players and then refreshes the UI, with the same guard as
 * StudioRefreshDelayedTask split into two checks. Without a view reference the work runs directly;
 * with one it is skipped once the view has been collected or is no longer attached to a window.
 * Exceptions are logged instead of thrown.
 */
package app.live.player;

import android.view.View;

import app.core.AppGlobals;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioRefreshTask implements Runnable {
    public final StudioActivity studioActivity;
    public final WeakReference<View> viewReference;

    public StudioRefreshTask(final WeakReference<View> viewReference, final StudioActivity studioActivity) {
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
            if (view == null) {
                return;
            }
            if (!view.isAttachedToWindow()) {
                return;
            }
            activity.rebuildPlayers();
            activity.refreshUi();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
