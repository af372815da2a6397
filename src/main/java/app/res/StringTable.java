package app.res;

import android.util.SparseArray;

/**
 * The app's table of hidden strings, looked up by number. The table is kept encoded in the build
 * and is not decoded here, so it stays empty: every lookup gives null.
 */
public final class StringTable {
    public static final N4.f_2<SparseArray<String>> strings = new N4.f_2<>(new Z4.a_2<SparseArray<String>>() {
        @Override
        public SparseArray<String> c() {
            return new SparseArray<>();
        }
    });

    private StringTable() {
    }

    /** The string with this number, or null when the table has none. */
    public static String get(int id) {
        return strings.getValue().get(id);
    }
}
