// Stand-in for kotlin.collections.EmptyList (obfuscated as O4.p_2): the shared read-only empty list.
package O4;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public final class p_2 extends AbstractList implements RandomAccess, Serializable {
    public static final p_2 j = new p_2();

    private p_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    private Object readResolve() {
        return j;
    }
}
