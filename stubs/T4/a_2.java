// Stand-in for kotlin.enums.EnumEntries (obfuscated as T4.a_2): the read-only list of an enum's constants.
package T4;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class a_2<E extends Enum<E>> extends AbstractList<E> {
    private final E[] entries;

    public a_2(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    /** The list's iterator as its own inner class (kotlin's AbstractList.IteratorImpl). */
    public class Itr implements Iterator<E> {
        private int index;

        @Override
        public boolean hasNext() {
            return index < size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return get(index++);
        }
    }
}
