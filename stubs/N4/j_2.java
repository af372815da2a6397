// Stand-in for kotlin.Unit (obfuscated as N4.j_2): the one value a function returns when it has nothing to return.
package N4;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
