package app.media;

/** Bytes read in order from an array (the codec configuration record Codec.parseCodec reads). */
public final class ByteSource {
    private final byte[] data;
    private int position;

    public ByteSource(byte[] data) {
        this.data = data;
    }

    public void skip(int count) {
        position += count;
    }

    /** The next byte, 0 to 255. */
    public int readByte() {
        return data[position++] & 0xFF;
    }
}
