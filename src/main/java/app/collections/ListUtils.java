package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The Kotlin collection and array helpers the app calls under this name (kotlin-stdlib). */
public final class ListUtils {
    private ListUtils() {
    }

    /** joinToString with the $default mask, see ListUtils2.joinToString. */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return ListUtils2.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> reversed(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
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

    /** A new list with the elements and then those of other. */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> other) {
        return (ArrayList<T>) CollectionsKt.plus(collection, other);
    }

    /** A new list with the elements and then element. */
    public static <T> ArrayList<T> plus(Collection<? extends T> collection, T element) {
        return (ArrayList<T>) CollectionsKt.plus(collection, element);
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
