package app.text;

/** String-building helpers the compiled code shares (outlined StringBuilder sequences). */
public final class StringBuilderUtils {
    public StringBuilderUtils() {
    }

    /** prefix, the number, suffix: e.g. wrap(3, "[", "]") is "[3]". */
    public static String wrap(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /** Appends head and then text from index start to builder, and gives the builder's text. */
    public static String appendRemainder(StringBuilder builder, String head, String text, int start) {
        builder.append(head);
        builder.append(text.substring(start));
        return builder.toString();
    }
}
