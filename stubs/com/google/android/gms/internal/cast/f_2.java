// Stand-in for a Cast SDK load tracker (obfuscated as internal.cast.f_2): the loaded result (e) and
// the pending result told of it (d).
package com.google.android.gms.internal.cast;

public class f_2 {
    public Object e;
    public V0_2<Void> d;
}
