// Stand-in for ExoPlayer's SubtitleInputBuffer (obfuscated as b3.h_2): a sample with flags (f, d)
// and its time n in microseconds.
package b3;

public class h_2 {
    private int flags;
    public long n;

    /** Whether the flag is set (4: end of stream). */
    public final boolean f(int flag) {
        return (flags & flag) == flag;
    }

    /** Clears the buffer for reuse. */
    public void d() {
        flags = 0;
        n = 0L;
    }
}
