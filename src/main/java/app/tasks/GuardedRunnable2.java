/*
 * Calls the picker's showProviderList from run(), and logs any Exception through
 * AppGlobals.logError instead of letting it escape.
 */
package app.tasks;

import app.core.AppGlobals;

public final class GuardedRunnable2 implements Runnable {
    public final ProviderPicker task;


    public GuardedRunnable2(ProviderPicker task) {
        this.task = task; 
    } 

    @Override public final void run() {
        try {
            task.showProviderList();
        } catch (Exception e) {
            AppGlobals.logError(e,null);
        }
    } 
}
