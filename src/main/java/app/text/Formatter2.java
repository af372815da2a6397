package app.text;

/** Labels made of a name, a mark and a count. */
public final class Formatter2 {
    private Formatter2() {
    }

    /** For example ("Series", "🗀", 12) gives "Series  🗀 12". */
    public static String join(String name, String mark, int count) {
        return (name == null ? "" : name) + "  " + mark + " " + count;
    }
}
