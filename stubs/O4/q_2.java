// Stand-in for kotlin.collections.EmptyMap (obfuscated as O4.q_2): the shared read-only empty map.
package O4;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("rawtypes")
public final class q_2 extends AbstractMap implements Serializable {
    public static final q_2 j = new q_2();

    private q_2() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    private Object readResolve() {
        return j;
    }
}
