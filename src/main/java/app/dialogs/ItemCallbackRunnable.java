/*
 * Posted by ActionPopup's KeyHandler when a primary key is held on a row; it runs that row's
 * action if set and logs any exception instead of throwing it.
 */
package app.dialogs;

import kotlin.Unit;
import app.core.AppGlobals;

public final class ItemCallbackRunnable implements Runnable {
    public final ActionPopup.Item item;

    public ItemCallbackRunnable(ActionPopup.Item item) {
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            Z4.a_2<Unit> supplier = this.item.action;
            if (supplier != null) {
                supplier.invoke();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
