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
}
