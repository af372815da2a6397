// Stand-in for Fresco's FLogDefaultLoggingDelegate (obfuscated as F0.a_2): the minimum level of
// Fresco's log.
package F0;

public class a_2 {
    /** The instance. */
    public static final Level a = new Level();

    /** The delegate's state. */
    public static final class Level {
        /** Minimum android.util.Log level logged. */
        public int a = android.util.Log.WARN;
    }
}
