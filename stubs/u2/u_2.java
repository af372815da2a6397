// Stand-in for ExoPlayer's SeekPoint (obfuscated as u2.u_2): a time and the byte position to read it from.
package u2;

public final class u_2 {
    public final long timeUs;
    public final long position;

    public u_2(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
