package app.catalog;

import app.core.AppGlobals;
import app.functions.Supplier;

/**
 * Invokes the supplier when run, logging any exception instead of letting it reach the running
 * thread.
 */
public final class CallbackRunnable implements Runnable {

    public final Supplier callback;

    public CallbackRunnable(Supplier supplier) {
        this.callback = supplier;
    }

    @Override
    public final void run() {
        Supplier supplier = this.callback;
        try {
            supplier.invoke();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
