/*
 * Wraps one l_2 function so it can act as both a p_2 and a d_2: b forwards each value to the
 * function, a exposes it, and equality and hashing both follow the wrapped function.
 */
package app.live.player;

import kotlin.jvm.internal.Intrinsics;
import Z4.l_2;
import a5.d_2;
import androidx.lifecycle.p_2;

public final class CallbackObserver implements p_2, d_2 {
    public final l_2 callback;

    public CallbackObserver(l_2 function) {
        this.callback = function;
    }

    @Override
    public final void b(Object obj) {
        this.callback.b(obj);
    }

    @Override
    public final l_2 a() {
        return this.callback;
    }

    /**
     * Equal only to objects implementing both p_2 and d_2 whose wrapped functions match by Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof p_2) || !(obj instanceof d_2)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((d_2) obj).a());
    }

    /**
     * Hashes the wrapped function, so two wrappers around the same function, which equals treats
     * as equal, also share a hash code.
     */
    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
