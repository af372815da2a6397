/*
 * Supplier that does nothing and returns Unit, shared through the single INSTANCE.
 */
package app.tasks;

import kotlin.Unit;

public final class NoOpAction implements Z4.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // Supplier
    public final Object c() {
        return Unit.INSTANCE;
    }
}
