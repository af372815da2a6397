// Stand-in for com.google.android.gms.common.internal.Preconditions (obfuscated as E3.m_2).
package E3;

import android.os.Looper;

public final class m_2 {
    /** checkMainThread. */
    public static void b() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
