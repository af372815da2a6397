// Stand-in for the Cast SDK's internal cast client (obfuscated as y3.D_2): the last device status
// it saw and the listener (L) it reports changes to.
package y3;

public class D_2 {
    public static final b_2 c0 = new b_2("CastClient");

    public t3.e_2.c_2 L;
    /** Application metadata, volume, mute, active input, standby state and equalizer. */
    public Object J;
    public double U;
    public boolean R;
    public int W = -1;
    public int X = -1;
    public t3.x_2 V;
    /** Whether the next device status is the first one. */
    public boolean T = true;
}
