// Stand-in for org.msgpack.core.MessagePacker (obfuscated as J5.i_2): hands each write on to the
// served packer; I/O failures come out unchecked.
package J5;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.msgpack.core.MessagePacker;

public class i_2 implements Closeable {
    private final MessagePacker out;

    public i_2(MessagePacker out) {
        this.out = out;
    }

    /** packNil. */
    public i_2 J() {
        try {
            out.packNil();
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packByte. */
    public i_2 t(byte v) {
        try {
            out.packByte(v);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packShort. */
    public i_2 V(short v) {
        try {
            out.packShort(v);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packInt. */
    public i_2 z(int v) {
        try {
            out.packInt(v);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packLong. */
    public i_2 v(long v) {
        try {
            out.packLong(v);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packString. */
    public i_2 W(String v) {
        try {
            out.packString(v);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packArrayHeader. */
    public i_2 o(int size) {
        try {
            out.packArrayHeader(size);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packMapHeader. */
    public i_2 C(int size) {
        try {
            out.packMapHeader(size);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** packBinaryHeader. */
    public i_2 q(int length) {
        try {
            out.packBinaryHeader(length);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writePayload. */
    public i_2 b(byte[] bytes) {
        try {
            out.writePayload(bytes);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
