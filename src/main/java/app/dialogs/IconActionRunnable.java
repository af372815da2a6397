/*
 * Invokes the value held in the pair's k field, logging any exception so that a failure is not
 * thrown out of run().
 */
package app.dialogs;

import app.core.AppGlobals;

public final class IconActionRunnable implements Runnable {
    public final N4.d_2 pair;

    public IconActionRunnable(N4.d_2 pair) {
        this.pair = pair;
    }

    @Override
    public final void run() {
        try {
            ((Z4.a_2) this.pair.k).invoke();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
