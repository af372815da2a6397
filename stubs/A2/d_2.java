// Stand-in for A2.d_2, a string-concatenation helper: the builder's text after appending a prefix
// and the rest of a string.
package A2;

public final class d_2 {
    /** sb + prefix + text.substring(start). */
    public static String k(StringBuilder sb, String prefix, String text, int start) {
        sb.append(prefix);
        sb.append(text.substring(start));
        return sb.toString();
    }
}
