package memory;

/** Bytes written to a pooled output stream, read-only. */
public final class PooledByteBuffer {
    private final byte[] bytes;

    public PooledByteBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte read(int offset) {
        return bytes[offset];
    }
}
