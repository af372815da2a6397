package memory;

import java.io.ByteArrayOutputStream;

/** An output stream growing in the pool's chunks; toByteBuffer gives what was written. */
public final class PooledOutputStream extends ByteArrayOutputStream {
    public final MemoryChunkPool pool;

    public PooledOutputStream(MemoryChunkPool pool) {
        this(pool, pool.chunkSize);
    }

    public PooledOutputStream(MemoryChunkPool pool, int initialCapacity) {
        super(Math.max(initialCapacity, 1));
        this.pool = pool;
    }

    public PooledByteBuffer toByteBuffer() {
        return new PooledByteBuffer(toByteArray());
    }
}
