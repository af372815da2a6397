/*
 * Runnable that applies a JsonFieldReader, held as a one-argument function, to a stored provider
 * entry. Its return value is discarded, and any exception is logged through AppGlobals.logError.
 */
package app.catalog;

import app.actions.JsonFieldReader;
import app.core.AppGlobals;
import app.defaults.Catalog;

public final class ResultRunnable implements Runnable {

    public final Z4.l_2 task;
    public final Catalog.ProviderEntry entry;

    public ResultRunnable(JsonFieldReader jsonFieldReader, Catalog.ProviderEntry providerEntry) {
        this.task = jsonFieldReader;
        this.entry = providerEntry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Z4.l_2 task = this.task;
        Catalog.ProviderEntry host = this.entry;
        try {
            task.b(host);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
