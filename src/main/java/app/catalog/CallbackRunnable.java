/*
 * Runnable that invokes a stored callback on each run and logs any exception through
 * AppGlobals.logError, so it does not escape run.
 */
package app.catalog;

import app.core.AppGlobals;

public final class CallbackRunnable implements Runnable {

    public final Z4.a_2 callback;

    public CallbackRunnable(Z4.a_2 supplier) {
        this.callback = supplier;
    }

    @Override
    public final void run() {
        Z4.a_2 supplier = this.callback;
        try {
            supplier.invoke();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
