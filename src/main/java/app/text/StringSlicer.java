package app.text;

import kotlin.text.StringsKt;

/** Kotlin's String.take under the name the app calls it by (kotlin-stdlib). */
public final class StringSlicer {
    private StringSlicer() {
    }

    /** The first n characters of text. */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
