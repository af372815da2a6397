// Stand-in for the Cast SDK's internal CastUtils (obfuscated as y3.a_2): null-safe equality.
package y3;

import java.util.Objects;

public final class a_2 {
    private a_2() {
    }

    public static boolean e(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
