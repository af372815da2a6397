// Stand-in for androidx.lifecycle.Lifecycle (obfuscated as androidx.lifecycle.f_2): its State (b_2) and Event (a_2); the registry l_2 holds the state.
package androidx.lifecycle;

public abstract class f_2 {
    /** Lifecycle.State, in order; a(state) is isAtLeast. */
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public final boolean a(b_2 state) {
            return compareTo(state) >= 0;
        }
    }

    /** Lifecycle.Event. */
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
