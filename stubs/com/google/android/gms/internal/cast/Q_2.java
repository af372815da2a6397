// Stand-in for a Cast SDK analytics message (obfuscated as internal.cast.Q_2): the details of a
// cast event, a code and a flag.
package com.google.android.gms.internal.cast;

public final class Q_2 {
    int code;
    boolean flag;

    Q_2 copy() {
        Q_2 copy = new Q_2();
        copy.code = code;
        copy.flag = flag;
        return copy;
    }

    /** A builder starting from a copy of details (empty when null). */
    public static P_2 m(Q_2 details) {
        return new P_2(details == null ? new Q_2() : details.copy());
    }

    public static void q(Q_2 details, boolean flag) {
        details.flag = flag;
    }
}
