// Stand-in for kotlin.collections.AbstractIterator (obfuscated as O4.b_2): an iterator whose
// subclass computes each next element on demand.
package O4;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class b_2<T> implements Iterator<T> {
    private static final int NOT_READY = 0;
    private static final int READY = 1;
    private static final int DONE = 2;

    private int state = NOT_READY;
    private T nextValue;

    /** Calls setNext with the next element, or done when there is none. */
    protected abstract void computeNext();

    protected final void setNext(T value) {
        nextValue = value;
        state = READY;
    }

    protected final void done() {
        state = DONE;
    }

    @Override
    public final boolean hasNext() {
        if (state == NOT_READY) {
            computeNext();
        }
        return state == READY;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        T value = nextValue;
        nextValue = null;
        return value;
    }
}
