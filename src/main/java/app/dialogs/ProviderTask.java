package app.dialogs;

import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.settings2.AppSettings;
import kotlin.Unit;

/**
 * Work on one playlist entry off the main thread: kind 0 applies its (switched off) state: the
 * entry is stored and its channels leave the list.
 */
public final class ProviderTask implements Z4.a_2<Unit> {
    public final Catalog.ProviderEntry entry;
    public final int kind;

    public ProviderTask(Catalog.ProviderEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Unit c() {
        Catalog.update(entry, AppSettings.Companion.preferences());
        if (!entry.enabled) {
            Scheduler.loader.removeProvider(entry);
        }
        return Unit.INSTANCE;
    }
}
