/*
 * Makes the host fragment's preview surface fully opaque again, doing nothing if there is no
 * surface and logging any exception.
 */
package app.live.player;

import android.view.SurfaceView;

import app.core.AppGlobals;

public final class RestoreSurfaceAlphaTask implements Runnable {
    public final LivePlayerFragment playerHost;

    public RestoreSurfaceAlphaTask(final LivePlayerFragment playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public void run() {
        try {
            SurfaceView surfaceView = playerHost.surfaceView;
            if (surfaceView != null) {
                surfaceView.setAlpha(1.0F);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
