// Stand-in for ExoPlayer's Format (obfuscated as l2.x_2): q bitrate, B frame rate, H sample rate; -1 when unknown;
// the track's label and language, null when unknown.
package l2;

public final class x_2 {
    public String label;
    public String language;
    public int q = -1;
    public float B = -1.0f;
    public int H = -1;
}
