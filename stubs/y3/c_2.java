// Stand-in for the Cast SDK's internal application status message (obfuscated as y3.c_2): j is the status text.
package y3;

public final class c_2 {
    public String j;
}
