package app.text;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/** Kotlin's String.take and String.windowed under the names the app calls them by (kotlin-stdlib). */
public final class StringSlicer {
    private StringSlicer() {
    }

    /** The first n characters of text. */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** Every run of size consecutive characters of text, in order (String.windowed(size)). */
    public static ArrayList<String> slices(String text, int size) {
        return new ArrayList<>(StringsKt.windowed(text, size, 1, false));
    }
}
