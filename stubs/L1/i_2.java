// Stand-in for media3's ExoPlaybackException (obfuscated as L1.i_2): a renderer's failure and its cause.
package L1;

public class i_2 extends Exception {
    public i_2(Throwable cause) {
        super(cause);
    }
}
