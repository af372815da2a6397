/*
 * Refreshes the popup's row list on demand, logging any exception from the list, including an
 * unset listAdapter, instead of letting it escape run().
 */
package app.dialogs;

import app.core.AppGlobals;
import app.grid.GridRow;

public final class RefreshRunnable implements Runnable {
    public final ActionPopup popup;

    public RefreshRunnable(ActionPopup actionPopup) {
        this.popup = actionPopup;
    }

    @Override
    public final void run() {
        try {
            GridRow<ActionPopup.Item> listAdapter = this.popup.listAdapter;
            listAdapter.refresh();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
