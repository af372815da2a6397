// Stand-in for a Cast SDK pending result (obfuscated as internal.cast.V0_2): g() completes it.
package com.google.android.gms.internal.cast;

public class V0_2<T> {
    /** Completes the result; nothing is cast here, so nothing waits on it. */
    public void g() {
    }
}
