package app.providers;

import app.defaults.Catalog;

/** The dialog of one configured playlist entry; a new set of entries replaces it. */
public final class ProviderDialog {
    public final Catalog.ProviderEntry entry;

    public ProviderDialog(Catalog.ProviderEntry entry) {
        this.entry = entry;
    }
}
