/*
 * Runnable that calls the held callback with false, logging any exception instead of propagating
 * it.
 */
package app.catalog;

import app.core.AppGlobals;

public final class FalseCallbackTask implements Runnable {
    public final Z4.l_2 callback;

    public FalseCallbackTask(Z4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            callback.b(false);
        } catch (Exception e) {
            AppGlobals.logError(e,null);
        }
    }
}
