// Stand-in for org.msgpack.core.MessageUnpacker (obfuscated as J5.k_2): hands each read on to the
// served unpacker; I/O failures come out unchecked.
package J5;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.msgpack.core.MessageInsufficientBufferException;
import org.msgpack.core.MessageUnpacker;

public class k_2 implements Closeable {
    private final MessageUnpacker in;

    public k_2(MessageUnpacker in) {
        this.in = in;
    }

    /** getNextFormat. */
    public b_2 k() {
        try {
            return b_2.of(in.getNextFormat());
        } catch (MessageInsufficientBufferException e) {
            throw new d_2(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** hasNext. */
    public boolean f() {
        try {
            return in.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackNil. */
    public void l0() {
        try {
            in.unpackNil();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackBoolean. */
    public boolean X() {
        try {
            return in.unpackBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackByte. */
    public byte Z() {
        try {
            return in.unpackByte();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackShort. */
    public short m0() {
        try {
            return in.unpackShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackInt. */
    public int j0() {
        try {
            return in.unpackInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackLong. */
    public long d0() {
        try {
            return in.unpackLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackString. */
    public String n0() {
        try {
            return in.unpackString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackArrayHeader. */
    public int V() {
        try {
            return in.unpackArrayHeader();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackMapHeader. */
    public int k0() {
        try {
            return in.unpackMapHeader();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** unpackBinaryHeader. */
    public int W() {
        try {
            return in.unpackBinaryHeader();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** readPayload: fills the array. */
    public void J(byte[] dst) {
        try {
            in.readPayload(dst);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
