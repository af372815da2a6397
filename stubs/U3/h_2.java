// Stand-in for a gms.tasks completion-listener holder (obfuscated as U3.h_2): the listener and the
// lock it is called under.
package U3;

public class h_2 {
    /** Lock held while the listener is read and called. */
    public final Object c = new Object();
    /** The listener (d_2 or b_2), or null once removed. */
    public Object d;
}
