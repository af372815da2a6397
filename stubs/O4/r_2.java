// Stand-in for kotlin.collections.EmptySet (obfuscated as O4.r_2): the shared read-only empty set.
package O4;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class r_2 extends AbstractSet implements Serializable {
    public static final r_2 j = new r_2();

    private r_2() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    private Object readResolve() {
        return j;
    }
}
