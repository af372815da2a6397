// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (obfuscated as androidx.lifecycle.r_2): the counters and flags its delayed pause/stop check reads, and its registry.
package androidx.lifecycle;

public class r_2 implements k_2 {
    /** Activities started. */
    public int j;
    /** Activities resumed. */
    public int k;
    /** ON_PAUSE was sent. */
    public boolean l = true;
    /** ON_STOP was sent. */
    public boolean m = true;
    public final l_2 o = new l_2(this);

    @Override
    public l_2 v() {
        return o;
    }
}
