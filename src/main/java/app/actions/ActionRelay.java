/*
 * Turns a no-argument callback into a Z4.a_2 whose c() runs it and returns Unit, with kind
 * choosing the variant. Kinds 3, 5 and 6 accept a null callback, kind 9 first lifts the
 * parental-control lock, and every other kind invokes the callback directly.
 */
package app.actions;

import app.catalog.ParentalControl;
import app.core.AppGlobals;
import kotlin.Unit;

public final class ActionRelay implements Z4.a_2
{
    /**
     * Picks the branch in c(); any value outside 0 to 9 falls to the default branch, which acts
     * like kind 0.
     */
    public final int kind;
    public final Z4.a_2 callback;
    
    public ActionRelay(final Z4.a_2 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public final Object c() {
        final Z4.a_2 callback = this.callback;
        switch (this.kind) {
            case 0: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                // Only kinds 3, 5 and 6 check for null, so a relay built with a null callback must
                // use one of these kinds.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                // Marks parental control unlocked and stamps lockUntil with the current clock
                // adjusted by AppGlobals.timeOffset, and does both before the wrapped callback
                // runs.
                ParentalControl.unlocked = true;
                ParentalControl.lockUntil = System.currentTimeMillis() + AppGlobals.timeOffset;
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
