// Stand-in for ExoPlayer's util.ParsableByteArray (obfuscated as O5.a_2): a byte array a read from a
// position, big- and little-endian.
package O5;

public final class a_2 {
    public final byte[] a;
    private int position;

    /** A zeroed array of size bytes (kind is the code's constructor selector). */
    public a_2(int size, int kind) {
        this.a = new byte[size];
    }

    /** setPosition. */
    public void C(int position) {
        this.position = position;
    }

    /** readInt: four bytes, big-endian. */
    public int f() {
        return (a[position++] & 0xFF) << 24 | (a[position++] & 0xFF) << 16 | (a[position++] & 0xFF) << 8
                | (a[position++] & 0xFF);
    }

    /** readLittleEndianUnsignedInt. */
    public long j() {
        return (a[position++] & 0xFFL) | (a[position++] & 0xFFL) << 8 | (a[position++] & 0xFFL) << 16
                | (a[position++] & 0xFFL) << 24;
    }

    /** readLittleEndianUnsignedIntToInt: fails when the value does not fit an int. */
    public int k() {
        long value = j();
        if (value > Integer.MAX_VALUE) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return (int) value;
    }

    /** readLittleEndianUnsignedShort. */
    public int l() {
        return (a[position++] & 0xFF) | (a[position++] & 0xFF) << 8;
    }
}
