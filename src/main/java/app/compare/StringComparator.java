package app.compare;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's null-safe compareValues under the name the app calls it by (kotlin-stdlib). */
public final class StringComparator {
    private StringComparator() {
    }

    /** Compares two comparable values; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
