// Stand-in for kotlin.collections.CollectionsKt (obfuscated as O4.n_2): the list and iterable
// helpers the app calls (joinToString, first, last, sortedWith, take, toList, toSet, ...).
package O4;

import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class n_2 {
    private n_2() {
    }

    /** indexOf: position of the first element equal to element, or -1. */
    public static int A(Iterable<?> iterable, Object element) {
        if (iterable instanceof List) {
            return ((List<?>) iterable).indexOf(element);
        }
        int index = 0;
        for (Object item : iterable) {
            if (index < 0) {
                i_2.k();
            }
            if (java.util.Objects.equals(item, element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * joinToString with defaults: mask bit 0 separator (", "), 1 prefix (""), 2 postfix (""),
     * 5 transform (none). The elements are written as the transform gives them, else as text.
     */
    public static String D(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (Object item : iterable) {
            if (++count > 1) {
                sb.append(separator);
            }
            appendElement(sb, item, transform);
        }
        sb.append(postfix);
        return sb.toString();
    }

    static void appendElement(StringBuilder sb, Object item, Function1 transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(item));
        } else if (item == null || item instanceof CharSequence) {
            sb.append((CharSequence) item);
        } else if (item instanceof Character) {
            sb.append(((Character) item).charValue());
        } else {
            sb.append(item);
        }
    }

    /** last: the last element; fails on an empty list. */
    @SuppressWarnings("unchecked")
    public static <T> T E(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return (T) list.get(list.size() - 1);
    }

    /** plus: a new list with the elements of both. */
    public static <T> ArrayList<T> F(Collection<? extends T> collection, Iterable<? extends T> elements) {
        ArrayList<T> result;
        if (elements instanceof Collection) {
            result = new ArrayList<>(collection.size() + ((Collection<?>) elements).size());
            result.addAll(collection);
            result.addAll((Collection<? extends T>) elements);
        } else {
            result = new ArrayList<>(collection);
            for (T item : elements) {
                result.add(item);
            }
        }
        return result;
    }

    /** plus: a new list with the elements and then element. */
    public static <T> ArrayList<T> G(Collection<? extends T> collection, T element) {
        ArrayList<T> result = new ArrayList<>(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** random: an element picked with random; fails on an empty collection. */
    public static <T> T H(Collection<?> collection, d5.c_2 random) {
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return u(collection, random.c(collection.size()));
    }

    /** reversed: the elements in reverse order. */
    public static <T> List<T> I(Iterable<? extends T> iterable) {
        if (iterable instanceof Collection && ((Collection<?>) iterable).size() <= 1) {
            return P(iterable);
        }
        List<T> result = toMutableList(iterable);
        Collections.reverse(result);
        return result;
    }

    /** sorted: the elements in natural order. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> J(Iterable<? extends T> iterable) {
        return K(iterable, (Comparator<? super T>) Comparator.naturalOrder());
    }

    /** sortedWith: the elements sorted by comparator (stable). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> K(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        if (iterable instanceof Collection) {
            Collection<? extends T> collection = (Collection<? extends T>) iterable;
            if (collection.size() <= 1) {
                return P(collection);
            }
            Object[] array = collection.toArray();
            Arrays.sort(array, (Comparator<Object>) comparator);
            return (List<T>) Arrays.asList(array);
        }
        List<T> result = toMutableList(iterable);
        result.sort(comparator);
        return result;
    }

    /** take: the first n elements. */
    public static <T> List<T> L(Iterable<? extends T> iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        if (n == 0) {
            return emptyList();
        }
        if (iterable instanceof Collection) {
            int size = ((Collection<?>) iterable).size();
            if (n >= size) {
                return P(iterable);
            }
            if (n == 1) {
                return Collections.singletonList(iterable.iterator().next());
            }
        }
        ArrayList<T> result = new ArrayList<>(n);
        for (T item : iterable) {
            result.add(item);
            if (result.size() == n) {
                break;
            }
        }
        return optimize(result);
    }

    /** takeLast: the last n elements of list. */
    public static <T> List<T> M(int n, List<? extends T> list) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        if (n == 0) {
            return emptyList();
        }
        int size = list.size();
        if (n >= size) {
            return P(list);
        }
        if (n == 1) {
            return Collections.singletonList(list.get(size - 1));
        }
        return new ArrayList<>(list.subList(size - n, size));
    }

    /** toCollection: adds every element to destination and returns it. */
    public static <T, C extends Collection<? super T>> C O(Iterable<? extends T> iterable, C destination) {
        for (T item : iterable) {
            destination.add(item);
        }
        return destination;
    }

    /** toList: a read-only list of the elements. */
    public static <T> List<T> P(Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            Collection<? extends T> collection = (Collection<? extends T>) iterable;
            switch (collection.size()) {
                case 0:
                    return emptyList();
                case 1:
                    return Collections.singletonList(collection.iterator().next());
                default:
                    return new ArrayList<>(collection);
            }
        }
        return optimize(toMutableList(iterable));
    }

    /** toSet: a read-only set of the elements, in iteration order. */
    @SuppressWarnings("unchecked")
    public static <T> Set<T> R(Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            Collection<? extends T> collection = (Collection<? extends T>) iterable;
            switch (collection.size()) {
                case 0:
                    return (Set<T>) EmptySet.INSTANCE;
                case 1:
                    return Collections.singleton(collection.iterator().next());
                default:
                    return O(collection, new LinkedHashSet<>(w_2.b(collection.size())));
            }
        }
        LinkedHashSet<T> set = O(iterable, new LinkedHashSet<>());
        switch (set.size()) {
            case 0:
                return (Set<T>) EmptySet.INSTANCE;
            case 1:
                return Collections.singleton(set.iterator().next());
            default:
                return set;
        }
    }

    /** chunked: the elements in lists of size (the last may be shorter). */
    public static <T> List<List<T>> p(Iterable<? extends T> iterable, int size) {
        v_2.a(size, size);
        ArrayList<List<T>> result = new ArrayList<>();
        ArrayList<T> chunk = new ArrayList<>(size);
        for (T item : iterable) {
            chunk.add(item);
            if (chunk.size() == size) {
                result.add(chunk);
                chunk = new ArrayList<>(size);
            }
        }
        if (!chunk.isEmpty()) {
            result.add(chunk);
        }
        return result;
    }

    /** contains. */
    public static boolean q(Iterable<?> iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).contains(element);
        }
        return A(iterable, element) >= 0;
    }

    /** distinct: the elements without repeats, first occurrence kept. */
    public static <T> List<T> r(Iterable<? extends T> iterable) {
        return P(O(iterable, new LinkedHashSet<T>()));
    }

    /** elementAt: the element at index. */
    @SuppressWarnings("unchecked")
    public static <T> T u(Iterable<?> iterable, int index) {
        if (iterable instanceof List) {
            return (T) ((List<?>) iterable).get(index);
        }
        if (index >= 0) {
            int i = 0;
            for (Object item : iterable) {
                if (i++ == index) {
                    return (T) item;
                }
            }
        }
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + '.');
    }

    /** filterNotNull: a new list of the non-null elements. */
    public static <T> ArrayList<T> v(Iterable<? extends T> iterable) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : iterable) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** first of any iterable; fails when it is empty. */
    @SuppressWarnings("unchecked")
    public static <T> T w(Iterable<?> iterable) {
        if (iterable instanceof List) {
            return x((List<?>) iterable);
        }
        Iterator<?> it = iterable.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return (T) it.next();
    }

    /** first: the first element; fails on an empty list. */
    @SuppressWarnings("unchecked")
    public static <T> T x(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return (T) list.get(0);
    }

    /** firstOrNull of any iterable. */
    @SuppressWarnings("unchecked")
    public static <T> T y(Iterable<?> iterable) {
        if (iterable instanceof List) {
            return z((List<?>) iterable);
        }
        Iterator<?> it = iterable.iterator();
        return it.hasNext() ? (T) it.next() : null;
    }

    /** firstOrNull of a list. */
    @SuppressWarnings("unchecked")
    public static <T> T z(List<?> list) {
        return list.isEmpty() ? null : (T) list.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> emptyList() {
        return (List<T>) EmptyList.INSTANCE;
    }

    private static <T> ArrayList<T> toMutableList(Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList<>((Collection<? extends T>) iterable);
        }
        return O(iterable, new ArrayList<>());
    }

    private static <T> List<T> optimize(List<T> list) {
        switch (list.size()) {
            case 0:
                return emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
