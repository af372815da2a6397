package app.dialogs;

import app.catalog.PlaybackNotifier;
import app.core.Unit;
import app.defaults.Catalog;
import app.functions.Function;

public final class StateConsumer implements Function {
    public final int kind;
    public final LogDialog owner;

    public StateConsumer(LogDialog logDialog, int i) {
        this.kind = i;
        this.owner = logDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 appends the string to the log dialog. Other kinds tell a PlaybackListener that
        // buffering started.
        switch (this.kind) {
            case 0:
                this.owner.appendMessage((String) obj);
                return Unit.INSTANCE;
            default:
                Catalog.ProviderEntry providerEntry = this.owner.providerEntry;
                ((PlaybackNotifier.PlaybackListener) obj).onBuffering();
                return Unit.INSTANCE;
        }
    }
}
