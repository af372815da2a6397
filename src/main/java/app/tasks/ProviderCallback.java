/*
 * Adapts a wrapped action into a no-argument callback. Each call to c passes one fixed string
 * chosen by kind and then returns Unit. Kind 0 sends "abc" and kind 1 sends "upl"; kind 2 or any
 * other value sends "year".
 */
package app.tasks;

import kotlin.Unit;
import app.actions.ActionDispatcher2;

/**
 * Invokes the wrapped action with "abc", "upl" or "year" depending on its kind.
 */
public final class ProviderCallback implements Z4.a_2 {
    public final int kind;
    public final Z4.l_2 action;

    public ProviderCallback(final ActionDispatcher2 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                action.invoke("abc");
                break;
            case 1:
                action.invoke("upl");
                break;
            case 2:
            default:
                action.invoke("year");
                break;
        }
        return Unit.INSTANCE;
    }
}
