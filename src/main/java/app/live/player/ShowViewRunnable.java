/*
 * Makes the activity's overlay view visible (0 is View.VISIBLE) when the field is set, does
 * nothing when it is null, and logs any exception instead of throwing it.
 */
package app.live.player;

import android.view.View;

import app.core.AppGlobals;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowViewRunnable implements Runnable {
    public final PlayerActivity activity;

    public ShowViewRunnable(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            View view = this.activity.overlayView;
            if (view != null) {
                view.setVisibility(0);
            }
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
