// Stand-in for okio.Segment (obfuscated as H5.r_2): one piece of a buffer's circular list of byte
// arrays.
package H5;

public final class r_2 {
    /** The bytes of this segment. */
    public final byte[] a;
    /** Index of the first readable byte. */
    public int b;
    /** Index after the last readable byte. */
    public int c;
    /** Next segment in the circular list. */
    public r_2 f;
    /** Previous segment in the circular list. */
    r_2 g;

    r_2(byte[] data, int pos, int limit) {
        this.a = data;
        this.b = pos;
        this.c = limit;
    }
}
