package app.binary;

import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.ValueType;

/** The app's reader of its stored msgpack data: the msgpack reads under the names its decoders use. */
public class BinaryReader extends J5.k_2 {
    public BinaryReader(MessageUnpacker in) {
        super(in);
    }

    public byte readByte() {
        return Z();
    }

    public short readShort() {
        return m0();
    }

    public int readInt() {
        return j0();
    }

    public String readString() {
        return n0();
    }

    public boolean readBool() {
        return X();
    }

    /** An array header: how many elements follow. */
    public int readVarInt() {
        return V();
    }

    /** A map header: how many key/value pairs follow. */
    public int readCount() {
        return k0();
    }

    /** The type of the next value, without reading it. */
    public ValueType peekType() {
        return k().j;
    }

    public void skipNil() {
        l0();
    }
}
