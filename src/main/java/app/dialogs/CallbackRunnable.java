/*
 * Runnable that casts its data to an ActionPopup.Item and invokes that item's action if it has
 * one, logging any exception, a failed cast included, instead of throwing it.
 */
package app.dialogs;

import kotlin.Unit;
import app.core.AppGlobals;

public final class CallbackRunnable implements Runnable {
    public final Object data;

    public CallbackRunnable(Object data) {
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            Z4.a_2<Unit> supplier = ((ActionPopup.Item) this.data).action;
            if (supplier != null) {
                supplier.invoke();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
