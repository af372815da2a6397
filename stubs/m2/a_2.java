// Stand-in for R8's outlined string helpers (obfuscated as m2.a_2): concatenation of three or four
// parts, and adding a pair to a list.
package m2;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** The three parts joined. */
    public static String d(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** The four parts joined. */
    public static String f(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /** Adds the pair (first, second) to list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(Object first, Object second, List list) {
        list.add(new N4.d_2<>(first, second));
    }
}
