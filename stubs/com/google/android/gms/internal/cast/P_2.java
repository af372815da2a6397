// Stand-in for the builder of internal.cast.Q_2 (obfuscated as internal.cast.P_2).
package com.google.android.gms.internal.cast;

public final class P_2 extends s1_2<Q_2> {
    P_2(Q_2 details) {
        super(details);
    }

    @Override
    public void i() {
        k = k.copy();
    }

    /** Sets the details' code. */
    public void j(int code) {
        if (l) {
            i();
            l = false;
        }
        k.code = code;
    }
}
