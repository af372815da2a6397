// Stand-in for kotlin.Pair (obfuscated as N4.d_2): two values, compared by value.
package N4;

import java.io.Serializable;
import java.util.Objects;

public final class d_2<A, B> implements Serializable {
    public final A j;
    public final B k;

    public d_2(A first, B second) {
        this.j = first;
        this.k = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && Objects.equals(j, ((d_2<?, ?>) other).j) && Objects.equals(k, ((d_2<?, ?>) other).k);
    }

    @Override
    public int hashCode() {
        return Objects.hash(j, k);
    }
}
