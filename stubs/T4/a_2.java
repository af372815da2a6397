// Stand-in for kotlin.enums.EnumEntries (obfuscated as T4.a_2): the read-only list of an enum's constants.
package T4;

import java.util.AbstractList;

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
}
