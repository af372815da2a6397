// Stand-in for a Cast SDK analytics event message (obfuscated as internal.cast.W_2): the session it
// is about, a reason and its details (l).
package com.google.android.gms.internal.cast;

public final class W_2 {
    final F_2 session;
    final int reason;
    private Q_2 details;

    W_2(F_2 session, int reason) {
        this.session = session;
        this.reason = reason;
    }

    W_2 copy() {
        W_2 copy = new W_2(session, reason);
        copy.details = details;
        return copy;
    }

    public Q_2 l() {
        return details;
    }

    public static void q(W_2 event, Q_2 details) {
        event.details = details;
    }
}
