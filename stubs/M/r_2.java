// Stand-in for M.r_2 (androidx.core): a run of groups while an IPv6 address is formatted: a = first index (-1 before the run starts), b = length.
package M;

public final class r_2 {
    public int a = -1;
    public int b;
}
