package lists;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Kotlin's read-only reversed view of a list (asReversed), under the name the app uses: its iterator
 * walks the underlying list backwards through the public delegate.
 */
public final class ReversedList<T> extends AbstractList<T> {
    private final List<T> list;

    public ReversedList(List<T> list) {
        this.list = list;
    }

    @Override
    public T get(int index) {
        return list.get(list.size() - 1 - index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Iterator<T> iterator() {
        return new ReversedListIterator<>(list.listIterator(list.size()));
    }

    /** Walks delegate backwards. */
    public static final class ReversedListIterator<T> implements Iterator<T> {
        public final ListIterator<T> delegate;

        ReversedListIterator(ListIterator<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasPrevious();
        }

        @Override
        public T next() {
            return delegate.previous();
        }
    }
}
