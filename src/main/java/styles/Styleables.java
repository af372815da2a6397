package styles;

/** Attribute sets read from layouts. */
public final class Styleables {
    /** The text view attributes; index 14 is the emoji switch. */
    public static final int[] appCompatTextView = new int[15];

    private Styleables() {
    }
}
