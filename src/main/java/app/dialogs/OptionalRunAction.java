package app.dialogs;

import app.core.Unit;
import app.functions.Supplier;

/**
 * Runs inner only when it is present, so a null inner is a no-op. Always returns Unit.
 */
public final class OptionalRunAction implements Supplier {
    public final Supplier<Unit> inner;

    public OptionalRunAction(Supplier<Unit> inner) {
        this.inner = inner;
    }

    @Override
    public final Object get() {
        Supplier<Unit> action = inner;
        if (action != null) {
            action.get();
        }
        return Unit.INSTANCE;
    }
}
