// Stand-in for kotlin.ranges.IntRange (obfuscated as f5.f_2): the ints from first to last; m is the
// empty range.
package f5;

public final class f_2 extends d_2 {
    public static final f_2 m = new f_2(1, 0, 1);

    public f_2(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
