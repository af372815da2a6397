/*
 * Wraps a no-argument action as a popup callback, logging any exception it throws instead of
 * letting it propagate.
 */
package app.dialogs;

import kotlin.Unit;
import app.core.AppGlobals;

public final class GuardedAction implements ActionPopup.Callback {
    public final Z4.a_2<Unit> action;

    public GuardedAction(Z4.a_2<Unit> action) {
        this.action = action;
    }

    @Override
    public final void invoke() {
        try {
            this.action.c();
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
