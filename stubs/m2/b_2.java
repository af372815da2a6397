// Stand-in for an R8 outlined string helper (obfuscated as m2.b_2): two parts joined.
package m2;

public final class b_2 {
    private b_2() {
    }

    /** The two parts joined. */
    public static String g(Object a, Object b) {
        return String.valueOf(a) + b;
    }
}
