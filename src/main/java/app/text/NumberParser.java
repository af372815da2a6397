package app.text;

import kotlin.text.StringsKt;

/** Kotlin's toIntOrNull under the name the app calls it by (kotlin-stdlib). */
public final class NumberParser {
    private NumberParser() {
    }

    /** The int text spells in radix, or null. */
    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
