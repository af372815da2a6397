package app.format;

/** Keys of the app's stored data files: a fixed prefix followed by a number (e.g. "f_knch_p3"). */
public final class KeyFormat {
    private KeyFormat() {
    }

    public static String withId(String prefix, int id) {
        return prefix + id;
    }
}
