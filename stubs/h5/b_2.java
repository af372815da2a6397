// Stand-in for kotlin.sequences.DistinctIterator (obfuscated as h5.b_2): gives each value of source
// whose key (from keySelector) has not been seen before.
package h5;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class b_2<T, K> extends O4.b_2<T> {
    private final Iterator<? extends T> source;
    private final Function1<? super T, ? extends K> keySelector;
    private final HashSet<K> observed = new HashSet<>();

    public b_2(Iterator<? extends T> source, Function1<? super T, ? extends K> keySelector) {
        this.source = source;
        this.keySelector = keySelector;
    }

    @Override
    protected void computeNext() {
        while (source.hasNext()) {
            T next = source.next();
            if (observed.add(keySelector.invoke(next))) {
                setNext(next);
                return;
            }
        }
        done();
    }
}
