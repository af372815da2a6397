package app.internal;

/** Range checks for array slices. */
public final class Bounds {
    private Bounds() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset and count lie within size. */
    public static void checkRange(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " count=" + count);
        }
    }
}
