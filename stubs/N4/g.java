// Stand-in for kotlin.Triple (obfuscated as N4.g): three values, compared by value.
package N4;

import java.io.Serializable;
import java.util.Objects;

public final class g<A, B, C> implements Serializable {
    public final A j;
    public final B k;
    public final C l;

    public g(A first, B second, C third) {
        this.j = first;
        this.k = second;
        this.l = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g)) {
            return false;
        }
        g<?, ?, ?> o = (g<?, ?, ?>) other;
        return Objects.equals(j, o.j) && Objects.equals(k, o.k) && Objects.equals(l, o.l);
    }

    @Override
    public int hashCode() {
        return Objects.hash(j, k, l);
    }
}
