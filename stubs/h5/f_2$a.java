// Stand-in for the iterator of kotlin.sequences.FilteringSequence (obfuscated as h5.f_2$a): walks
// a filtered sequence.
package h5;

import java.util.Iterator;

public final class f_2$a<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public f_2$a(f_2<T> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
