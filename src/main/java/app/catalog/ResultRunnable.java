package app.catalog;

import app.actions.JsonFieldReader;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.functions.Function;

/**
 * Applies the task to the provider entry when run. Any exception is logged instead of escaping the
 * running thread.
 */
public final class ResultRunnable implements Runnable {

    public final Function task;
    public final Catalog.ProviderEntry entry;

    public ResultRunnable(JsonFieldReader jsonFieldReader, Catalog.ProviderEntry providerEntry) {
        this.task = jsonFieldReader;
        this.entry = providerEntry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function task = this.task;
        Catalog.ProviderEntry host = this.entry;
        try {
            task.apply(host);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
