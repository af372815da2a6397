package app.text;

/**
 * What kind of text a provider field holds: 0 nothing (null or blank), 2 a placeholder for nothing
 * ("null", "none", "n/a", "0"), 1 any other text.
 */
public final class ValueKind {
    private ValueKind() {
    }

    public static int classify(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        String text = value.trim().toLowerCase(java.util.Locale.ROOT);
        if (text.equals("null") || text.equals("none") || text.equals("n/a") || text.equals("0")) {
            return 2;
        }
        return 1;
    }
}
