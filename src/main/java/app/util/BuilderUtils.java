package app.util;

/** StringBuilder helpers. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends each text in turn (null as "null", like StringBuilder) and gives the whole text. */
    public static String appendAll(StringBuilder builder, String... texts) {
        for (String text : texts) {
            builder.append(text);
        }
        return builder.toString();
    }
}
