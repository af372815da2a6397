package memory;

/** Where pooled output streams take their memory from: chunks of a fixed size. */
public final class MemoryChunkPool {
    public final int chunkSize;

    public MemoryChunkPool(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
