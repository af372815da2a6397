// Stand-in for the Cast SDK's internal device status message (obfuscated as y3.F_2): volume (j),
// mute (k), active input (l), application metadata (m), standby state (n), equalizer (o) and
// volume step (p).
package y3;

public final class F_2 {
    public double j;
    public boolean k;
    public int l;
    public Object m;
    public int n;
    public t3.x_2 o;
    public double p;
}
