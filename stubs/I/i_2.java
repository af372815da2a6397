// Stand-in for androidx.core.os.TraceCompat (obfuscated as I.i_2): the static state read before a
// trace section is opened.
package I;

public final class i_2 {
    /** Trace tag state; read only. */
    public static int a;
}
