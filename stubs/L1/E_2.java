// Stand-in for media3's DecoderInputBuffer (obfuscated as L1.E_2): one sample's bytes (b), their
// length (c) and time (e).
package L1;

import java.nio.ByteBuffer;

public class E_2 {
    public final int bufferReplacementMode;
    public ByteBuffer b = ByteBuffer.allocate(0);
    public int c;
    public long e;

    public E_2(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Clears the buffer for the next sample. */
    public void a() {
        b.clear();
        c = 0;
        e = 0L;
    }
}
