package buffers;

/** Hands out the buffers encoders write into; a closed buffer is simply dropped. */
public final class BufferPool {
    private BufferPool() {
    }

    public static OutputBuffer obtain() {
        return new OutputBuffer();
    }
}
