// Stand-in for the builder of internal.cast.W_2 (obfuscated as internal.cast.V_2).
package com.google.android.gms.internal.cast;

public final class V_2 extends s1_2<W_2> {
    V_2(W_2 event) {
        super(event);
    }

    @Override
    public void i() {
        k = k.copy();
    }

    /** Sets the event's details. */
    public void j(Q_2 details) {
        if (l) {
            i();
            l = false;
        }
        W_2.q(k, details);
    }
}
