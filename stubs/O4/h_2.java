// Stand-in for kotlin.collections.ArraysKt (obfuscated as O4.h_2): the array helpers the app calls.
package O4;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {
    }

    /** contains for an int array. */
    public static boolean e(int[] array, int element) {
        for (int value : array) {
            if (value == element) {
                return true;
            }
        }
        return false;
    }

    /** filterNotNull: a new list of the non-null elements. */
    @SafeVarargs
    public static <T> ArrayList<T> f(T... array) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : array) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** indexOf: position of the first element equal to element, or -1. */
    public static int g(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equals(array[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** joinToString of the bytes with no separator, each written as transform gives it. */
    public static String h(byte[] array, Function1 transform) {
        StringBuilder sb = new StringBuilder();
        for (byte value : array) {
            sb.append((CharSequence) transform.invoke(value));
        }
        return sb.toString();
    }

    /** reverse: reverses the array in place. */
    public static void i(byte[] array) {
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            byte tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }
}
