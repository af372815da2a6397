/*
 * Turns a per-provider channel-count change into a one-line message and passes it to the stored
 * callback when run; SyncTask posts these to the main handler.
 */
package app.playlist;

import app.core.AppGlobals;

import app.defaults.Catalog;


public final class DeltaLogger implements Runnable {
    public final Z4.l_2 callback;
    public final int oldCount;
    public final int delta;
    public final Catalog.ProviderEntry provider;

    public DeltaLogger(Z4.l_2 function, int oldCount, int delta, Catalog.ProviderEntry providerEntry) {
        this.callback = function;
        this.oldCount = oldCount;
        this.delta = delta;
        this.provider = providerEntry;
    }

    @Override
    public final void run() {
        try {
            Z4.l_2 function = this.callback;
            if (function != null) {
                // Example: oldCount 10 and delta -3 give "Δ 10-3 channels  name"; the sign comes
                // from delta and the digits from its absolute value.
                function.b("Δ " + this.oldCount + (this.delta > 0 ? "+" : "-") + Math.abs(this.delta) + " channels  " + this.provider.name);
            }
        } catch (Exception e) {
            // Exceptions from the callback or the message are logged here, not thrown to the
            // thread running this.
            AppGlobals.logError(e, null);
        }
    }
}
