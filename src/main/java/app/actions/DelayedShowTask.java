/*
 * Runnable that selects, in a grid row, the number stored in the uiBackground preference; any
 * exception is logged rather than thrown out of the posted task.
 */
package app.actions;

import app.core.AppGlobals;
import app.grid.GridRow;
import app.settings2.PrefDefinitions;

public final class DelayedShowTask implements Runnable {

    public final GridRow row;

    public DelayedShowTask(GridRow row) {
        this.row = row;
    }

    @Override
    public final void run() {
        try {
            row.select(PrefDefinitions.uiBackground.getInt(), null);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
