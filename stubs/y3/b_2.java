// Stand-in for the Cast SDK's internal Logger (obfuscated as y3.b_2): formatted lines to logcat.
package y3;

import android.util.Log;

public final class b_2 {
    public final String tag;

    public b_2(String tag) {
        this.tag = tag;
    }

    /** Debug line. */
    public void a(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    /** Warning line. */
    public void b(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    /** Debug line (the name the session analytics code calls it by). */
    public void debug(String message) {
        Log.d(tag, message);
    }

    /** The text of a log line. */
    public String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
