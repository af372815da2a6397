/*
 * Wraps a renderer list and a listener in a Runnable so the listener's onRenderersFound can run
 * later on whatever executes it; any exception thrown by the listener is logged instead of
 * escaping run.
 */
package app.settings;

import app.core.AppGlobals;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRunnable implements Runnable {
    public final PlayerUtils.RendererListener callback;
    public final CopyOnWriteArrayList renderers;

    public CallbackRunnable(RendererDialogListener callback, CopyOnWriteArrayList renderers) {
        this.callback = callback;
        this.renderers = renderers;
    }

    @Override
    public final void run() {
        try {
            callback.onRenderersFound(renderers);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
