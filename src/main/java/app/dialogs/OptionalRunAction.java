/*
 * Runs the wrapped action if one was given and returns Unit either way, so a null action does
 * nothing.
 */
package app.dialogs;

import kotlin.Unit;

public final class OptionalRunAction implements Z4.a_2 {
    public final Z4.a_2<Unit> inner;

    public OptionalRunAction(Z4.a_2<Unit> inner) {
        this.inner = inner;
    }

    @Override
    public final Object c() {
        Z4.a_2<Unit> action = inner;
        if (action != null) {
            action.c();
        }
        return Unit.INSTANCE;
    }
}
