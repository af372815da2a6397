/*
 * Runnable that invokes a popup item's callback when one is set, logging any exception so a
 * failing callback cannot escape run().
 */
package app.dialogs;

import app.core.AppGlobals;

public final class SafeRunner implements Runnable {
    public final ActionPopup.Item holder;

    public SafeRunner(ActionPopup.Item item) {
        this.holder = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ActionPopup.Callback callback = this.holder.callback;
            if (callback != null) {
                callback.invoke();
            }
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
