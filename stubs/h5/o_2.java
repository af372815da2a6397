// Stand-in for kotlin.sequences.SequencesKt (obfuscated as h5.o_2): contains, filter, mapNotNull
// and toList.
package h5;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class o_2 {
    private o_2() {
    }

    /** contains. */
    public static boolean b(g<?> sequence, Object element) {
        for (Iterator<?> it = sequence.iterator(); it.hasNext();) {
            if (Objects.equals(it.next(), element)) {
                return true;
            }
        }
        return false;
    }

    /** filter: the values for which predicate gives true. */
    public static <T> f_2<T> c(g<T> sequence, Function1<? super T, Boolean> predicate) {
        return new Filtering<>(sequence, predicate);
    }

    /** mapNotNull: the non-null results of transform. */
    public static <T, R> f_2<R> e(g<T> sequence, Function1<? super T, ? extends R> transform) {
        return new Filtering<R>(new r_2<T, R>(sequence, transform), value -> value != null);
    }

    /** toList: the values in a read-only list. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> f(g<T> sequence) {
        Iterator<T> it = sequence.iterator();
        if (!it.hasNext()) {
            return (List<T>) EmptyList.INSTANCE;
        }
        T first = it.next();
        if (!it.hasNext()) {
            return Collections.singletonList(first);
        }
        ArrayList<T> result = new ArrayList<>();
        result.add(first);
        while (it.hasNext()) {
            result.add(it.next());
        }
        return result;
    }

    private static final class Filtering<T> implements f_2<T> {
        private final g<T> sequence;
        private final Function1<? super T, Boolean> predicate;

        Filtering(g<T> sequence, Function1<? super T, Boolean> predicate) {
            this.sequence = sequence;
            this.predicate = predicate;
        }

        @Override
        public Iterator<T> iterator() {
            Iterator<T> source = sequence.iterator();
            return new Iterator<T>() {
                private int state = -1;
                private T nextItem;

                private void calcNext() {
                    while (source.hasNext()) {
                        T item = source.next();
                        if (predicate.invoke(item)) {
                            nextItem = item;
                            state = 1;
                            return;
                        }
                    }
                    state = 0;
                }

                @Override
                public boolean hasNext() {
                    if (state == -1) {
                        calcNext();
                    }
                    return state == 1;
                }

                @Override
                public T next() {
                    if (state == -1) {
                        calcNext();
                    }
                    if (state == 0) {
                        throw new NoSuchElementException();
                    }
                    T result = nextItem;
                    nextItem = null;
                    state = -1;
                    return result;
                }
            };
        }
    }
}
