package app.tasks;

import app.core.Unit;
import app.functions.Supplier;

public final class NoOpAction implements Supplier {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // Supplier
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
