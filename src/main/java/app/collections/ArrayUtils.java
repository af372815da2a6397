package app.collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

/** The Kotlin array helpers (kotlin.collections.ArraysKt) the app calls under this name. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A fixed-size list over the array. */
    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        return ArraysKt.asList(array);
    }

    public static boolean contains(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }

    public static List<Integer> toList(int[] array) {
        return ArraysKt.toList(array);
    }

    /** A new list of the non-null elements. */
    @SafeVarargs
    public static <T> ArrayList<T> filterNotNull(T... array) {
        return (ArrayList<T>) ArraysKt.filterNotNull(array);
    }
}
