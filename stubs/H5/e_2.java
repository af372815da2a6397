// Stand-in for okio.Buffer (obfuscated as H5.e_2): bytes held in a circular list of segments,
// read from the head.
package H5;

import java.nio.charset.Charset;

public final class e_2 {
    /** The first segment, or null when the buffer is empty. */
    public r_2 j;
    private long size;

    /** Returns the byte at index pos without consuming it. */
    public byte k(long pos) {
        if (pos < 0 || pos >= size) {
            throw new ArrayIndexOutOfBoundsException("pos=" + pos + " size=" + size);
        }
        r_2 s = j;
        while (pos >= s.c - s.b) {
            pos -= s.c - s.b;
            s = s.f;
        }
        return s.a[s.b + (int) pos];
    }

    /** Reads and consumes byteCount bytes, decoded with the charset. */
    public String v(long byteCount, Charset charset) {
        if (byteCount < 0 || byteCount > size) {
            throw new IllegalArgumentException("byteCount=" + byteCount + " size=" + size);
        }
        byte[] out = new byte[(int) byteCount];
        int off = 0;
        r_2 s = j;
        while (off < out.length) {
            int n = Math.min(out.length - off, s.c - s.b);
            System.arraycopy(s.a, s.b, out, off, n);
            off += n;
            s = s.f;
        }
        s(byteCount);
        return new String(out, charset);
    }

    /** Discards byteCount bytes from the head. */
    public void s(long byteCount) {
        if (byteCount > size) {
            throw new java.io.UncheckedIOException(new java.io.EOFException());
        }
        while (byteCount > 0) {
            r_2 head = j;
            int n = (int) Math.min(byteCount, head.c - head.b);
            head.b += n;
            size -= n;
            byteCount -= n;
            if (head.b == head.c) {
                if (head.f == head) {
                    j = null;
                } else {
                    head.g.f = head.f;
                    head.f.g = head.g;
                    j = head.f;
                }
            }
        }
    }
}
