package app.text;

import java.util.List;


/**
 * The string-building helpers the compiled code shares (Kotlin string templates outlined into
 * calls): parts joined in order, empty text as null, adding a key/value pair to a list.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts' text joined in order ("null" for a null part). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** text, or null when it is null or empty. */
    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    /** Adds the pair (first, second) to list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addPair(Object first, Object second, List list) {
        list.add(new N4.d_2<>(first, second));
    }

    /** (end - start) * fraction + offset: the value a fraction of the way from start to end. */
    public static float lerp(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
