// Stand-in for ExoPlayer's HlsSampleStreamWrapper (obfuscated as V2.l_2): K marks its tracks built.
package V2;

public class l_2 {
    public boolean K;

    /** Finishes preparing; nothing is loaded here, so there is nothing to report. */
    public void u() {
    }

    /** Stand-in for HlsSampleStreamWrapper.Callback: h() when a wrapper is prepared. */
    public interface a_2 {
        void h();
    }
}
