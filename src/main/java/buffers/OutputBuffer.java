package buffers;

import java.io.Closeable;
import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

/** A growing byte buffer that msgpack values are written into (BufferPool.obtain). */
public final class OutputBuffer implements Closeable {
    public final MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();

    /** Everything written so far. */
    public byte[] toByteArray() {
        return packer.toByteArray();
    }

    @Override
    public void close() throws IOException {
        packer.close();
    }
}
