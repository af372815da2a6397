package app.binary;

import org.msgpack.core.MessagePacker;

/** The app's writer of msgpack data, with the raw steps its encoders take by hand. */
public class BinaryWriter extends J5.i_2 {
    public BinaryWriter(MessagePacker out) {
        super(out);
    }

    /** One byte as it is, outside any msgpack value (0xC3 and 0xC2 are msgpack true and false). */
    public void writeRawByte(byte value) {
        b(new byte[]{value});
    }

    /** A nil: no value. */
    public void writeEmpty() {
        J();
    }

    /** The header of an array of size elements. */
    public void writeSize(int size) {
        o(size);
    }
}
