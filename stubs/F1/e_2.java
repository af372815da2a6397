// Stand-in for ExoPlayer's text.SubtitleDecoderException (obfuscated as F1.e_2).
package F1;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
