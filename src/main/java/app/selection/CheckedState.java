package app.selection;

import kotlin.Unit;
import java.util.Set;

import app.defaults.Catalog;
import app.dialogs.ActionPopup;

/** Ticks a popup item while the shared selection holds the playlist's id. */
public final class CheckedState implements Z4.l_2 {
    public final Set<?> selection;
    public final int kind;
    public final Catalog.ProviderEntry provider;

    public CheckedState(Set<?> selection, int kind, Catalog.ProviderEntry provider) {
        this.selection = selection;
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object b(Object item) {
        ((ActionPopup.Item) item).setChecked(this.selection.contains(this.provider.id));
        return Unit.INSTANCE;
    }
}
