/*
 * Runnable that calls the held callback with true, logging any exception instead of propagating
 * it.
 */
package app.catalog;

import app.core.AppGlobals;

public final class TrueCallbackTask implements Runnable {
    public final Z4.l_2 callback;

    public TrueCallbackTask(Z4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            callback.b(true);
        } catch (Exception e) {
            AppGlobals.logError(e,null);
        }
    }
}
