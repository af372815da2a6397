package app.qr;

import java.nio.charset.StandardCharsets;

/** Text as UTF-8 bytes, eight bits each. */
public final class ByteSegment extends QrSegment {
    private final byte[] bytes;

    public ByteSegment(String data) {
        super(3, data);
        this.bytes = data.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int getLength() {
        return this.bytes.length;
    }

    @Override
    public void writeData(BitBuffer buffer) {
        for (byte b : this.bytes) {
            buffer.appendBits(b & 0xff, 8);
        }
    }
}
