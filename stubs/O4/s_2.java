// Stand-in for kotlin.collections.IntIterator (obfuscated as O4.s_2): an iterator over ints, a()
// gives the next one unboxed.
package O4;

import java.util.Iterator;

public abstract class s_2 implements Iterator<Integer> {
    public abstract int a();

    @Override
    public final Integer next() {
        return a();
    }
}
