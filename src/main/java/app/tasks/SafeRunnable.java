/*
 * A Runnable that shows the owner's provider list. Any Exception it throws is passed to
 * AppGlobals.logError instead of reaching the caller.
 */
package app.tasks;

import app.core.AppGlobals;

public final class SafeRunnable implements Runnable {
    public final ProviderPicker owner;

    public SafeRunnable(ProviderPicker providerPicker) {
        this.owner = providerPicker;
    }

    @Override
    public final void run() {
        try {
            this.owner.showProviderList();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
