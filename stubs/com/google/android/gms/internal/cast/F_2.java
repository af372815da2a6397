// Stand-in for the Cast SDK's application analytics session (obfuscated as internal.cast.F_2):
// application id (a), receiver metrics id (b), session number (c), event sequence number (d),
// receiver session id (e), device capabilities (f), device model (g) and start type (h); j is the
// last session number given out.
package com.google.android.gms.internal.cast;

public final class F_2 {
    public static final y3.b_2 i = new y3.b_2("ApplicationAnalyticsSession");
    public static long j;

    public String a;
    public String b;
    public long c = j;
    public int d;
    public String e;
    public int f;
    public String g;
    public int h;
}
