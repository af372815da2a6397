// Stand-in for kotlin.ranges.IntProgressionIterator (obfuscated as f5.e_2): field l tells whether
// there is a next value.
package f5;

import java.util.NoSuchElementException;

public final class e_2 extends O4.s_2 {
    private final int step;
    private final int finalElement;
    public boolean l;
    private int next;

    e_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.l = step > 0 ? first <= last : first >= last;
        this.next = l ? first : last;
    }

    @Override
    public boolean hasNext() {
        return l;
    }

    @Override
    public int a() {
        int value = next;
        if (value == finalElement) {
            if (!l) {
                throw new NoSuchElementException();
            }
            l = false;
        } else {
            next += step;
        }
        return value;
    }
}
