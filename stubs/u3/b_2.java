// Stand-in for the Cast SDK's CastContext (obfuscated as u3.b_2). No renderer is ever found (cast
// state 1, no devices) unless the system property "cast.renderer" names one (state 2, devices but
// not connected); nothing is ever cast.
package u3;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;

    public final h_2 c;

    private b_2() {
        this.c = new h_2(() -> System.getProperty("cast.renderer") == null ? 1 : 2);
    }

    /** The shared instance. */
    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Adds a cast state listener; the state never changes here, so it is never called. */
    public void a(Object castStateListener) {
    }
}
