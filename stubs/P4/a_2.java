// Stand-in for kotlin.comparisons.ComparisonsKt (obfuscated as P4.a_2): compareValues, nulls first.
package P4;

import kotlin.comparisons.ComparisonsKt;

public final class a_2 {
    private a_2() {
    }

    public static <T extends Comparable<?>> int a(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
