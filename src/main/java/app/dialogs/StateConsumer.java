/*
 * Single-argument callback for a LogDialog: kind 0 appends the given string as a line, and every
 * other kind calls onBuffering() on the given playback listener.
 */
package app.dialogs;

import app.catalog.PlaybackNotifier;
import kotlin.Unit;
import app.defaults.Catalog;

public final class StateConsumer implements Z4.l_2 {
    public final int kind;
    public final LogDialog owner;

    public StateConsumer(LogDialog logDialog, int i) {
        this.kind = i;
        this.owner = logDialog;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.appendLine((String) obj);
                return Unit.INSTANCE;
            default:
                Catalog.ProviderEntry providerEntry = this.owner.config;
                ((PlaybackNotifier.PlaybackListener) obj).onBuffering();
                return Unit.INSTANCE;
        }
    }
}
