// Stand-in for ExoPlayer's ProgressiveMediaPeriod (obfuscated as Q2.y_2): released (U) and its
// callback (z).
package Q2;

public class y_2 implements E_2 {
    public boolean U;
    public E_2.a_2 z;

    /** Finishes preparing once the tracks are known; nothing is extracted here, so there are none. */
    public void q() {
    }
}
