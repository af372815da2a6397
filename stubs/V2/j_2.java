// Stand-in for ExoPlayer's HlsMediaPeriod (obfuscated as V2.j_2): told when a wrapper is prepared.
package V2;

public class j_2 implements l_2.a_2 {
    /** Nothing is loaded here, so no wrapper ever reports. */
    @Override
    public void h() {
    }
}
