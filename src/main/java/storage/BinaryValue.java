package storage;

import java.io.Serializable;

/** Bytes kept as the value of a stored entry (the last watched channel, StoreGroup.LastWatchedCh). */
public final class BinaryValue implements Serializable {
    public final byte[] bytes;

    public BinaryValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
