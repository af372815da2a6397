/*
 * Runnable that reopens a ChoiceDialog's popup with the given callback and logs any exception
 * through AppGlobals.logError, so no exception escapes to the thread that runs it.
 */
package app.actions;

import app.core.AppGlobals;

public final class ChoiceDialogTask implements Runnable
{
    public final ChoiceDialog owner;
    public final Z4.p_2 callback;
    
    public ChoiceDialogTask(final ChoiceDialog owner, final Z4.p_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.showChoices(this.callback);
        }
        catch (final Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
