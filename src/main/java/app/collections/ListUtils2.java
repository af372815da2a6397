package app.collections;

import app.random.RandomBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The Kotlin list and iterable helpers (kotlin.collections.CollectionsKt) the app calls under this
 * name. Each hands on to kotlin-stdlib; element results are typed by the caller.
 */
public final class ListUtils2 {
    private ListUtils2() {
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** The iterable itself when it is a collection, else its elements in a list. */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> toCollection(Iterable<? extends T> iterable) {
        return iterable instanceof Collection ? (Collection<T>) iterable : CollectionsKt.toList(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** The elements in natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> sorted(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted((Iterable) iterable);
    }

    public static <T> List<T> reversed(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static <T> List<T> distinct(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static <T> ArrayList<List<T>> chunked(Iterable<? extends T> iterable, int size) {
        return new ArrayList<>(CollectionsKt.chunked(iterable, size));
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> takeLast(int n, List<? extends T> list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static <T> List<T> drop(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /** All but the last element. */
    public static <T> List<T> dropLast(List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T first(Iterable<?> iterable) {
        return (T) CollectionsKt.first(iterable);
    }

    @SuppressWarnings("unchecked")
    public static <T> T firstOrNull(Iterable<?> iterable) {
        return (T) CollectionsKt.firstOrNull(iterable);
    }

    @SuppressWarnings("unchecked")
    public static <T> T last(List<?> list) {
        return (T) CollectionsKt.last(list);
    }

    public static boolean contains(Iterable<?> iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** A new list with the elements and then those of other. */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> other) {
        return (ArrayList<T>) CollectionsKt.plus(collection, other);
    }

    /** A new list with the elements and then element. */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, T element) {
        return (ArrayList<T>) CollectionsKt.plus(collection, element);
    }

    /** The elements without the first occurrence of element. */
    public static <T> List<T> removeItem(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.minus(iterable, element);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** An element picked with random; fails on an empty collection. */
    @SuppressWarnings("unchecked")
    public static <T> T random(Collection<?> collection, RandomBase random) {
        if (collection.isEmpty()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return (T) CollectionsKt.elementAt(collection, random.nextIntInRange(0, collection.size()));
    }

    /**
     * joinToString with defaults: mask bit 0 separator (", "), 1 prefix (""), 2 postfix (""),
     * 5 transform (none).
     */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** Appends the elements to appendable, separated by separator. */
    public static <A extends Appendable> A joinTo(Iterable<?> iterable, A appendable, CharSequence separator) {
        return CollectionsKt.joinTo(iterable, appendable, separator, "", "", -1, "...", null);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    /** collectionSizeOrDefault: the size of a collection, else 10. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf: a new ArrayList of the elements. */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> filterNotNull(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static Iterable<Integer> asIterable(int[] array) {
        return ArraysKt.asIterable(array);
    }
}
