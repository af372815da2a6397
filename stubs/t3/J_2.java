// Stand-in for the Cast SDK's internal API client (obfuscated as t3.J_2): the last application
// status (t) and the listener (C) it reports to.
package t3;

public class J_2 {
    public static final y3.b_2 F = new y3.b_2("CastApiClient");

    public String t;
    /** Whether the next application status is the first one. */
    public boolean m = true;
    public e_2.c_2 C;
}
