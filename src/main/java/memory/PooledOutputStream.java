package memory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** An output stream growing in the pool's chunks; toByteBuffer gives what was written. */
public final class PooledOutputStream extends OutputStream {
    public final MemoryChunkPool pool;
    private final ByteArrayOutputStream bytes;

    public PooledOutputStream(MemoryChunkPool pool) {
        this(pool, pool.chunkSize);
    }

    public PooledOutputStream(MemoryChunkPool pool, int initialCapacity) {
        this.bytes = new ByteArrayOutputStream(Math.max(initialCapacity, 1));
        this.pool = pool;
    }

    @Override
    public void write(int b) throws IOException {
        bytes.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        bytes.write(b, off, len);
    }

    @Override
    public void close() {
    }

    public PooledByteBuffer toByteBuffer() {
        return new PooledByteBuffer(bytes.toByteArray());
    }
}
