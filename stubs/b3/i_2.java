// Stand-in for ExoPlayer's SubtitleOutputBuffer (obfuscated as b3.i_2): flags (c adds one), the
// time k, the subtitle m and its offset n; j() hands the buffer back when its user is done.
package b3;

public abstract class i_2 {
    private int flags;
    public long k;
    public Object m;
    public long n;

    /** Adds a flag (4: end of stream). */
    public final void c(int flag) {
        flags |= flag;
    }

    /** Releases the buffer back to its decoder. */
    public abstract void j();
}
