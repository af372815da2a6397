// Stand-in for androidx.lifecycle.LifecycleRegistry (obfuscated as androidx.lifecycle.l_2): holds an owner's current state (c) and moves it on events.
package androidx.lifecycle;

import android.os.Looper;

public class l_2 extends f_2 {
    /** The current state. */
    public f_2.b_2 c = f_2.b_2.INITIALIZED;

    public l_2(k_2 owner) {
        // The owner is not kept: nothing asks the registry for it.
    }

    /** Checks that the named method runs on the main thread. */
    public final void d(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    /** handleLifecycleEvent: moves to the state the event leads to. */
    public final void e(f_2.a_2 event) {
        d("handleLifecycleEvent");
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                f(f_2.b_2.CREATED);
                break;
            case ON_START:
            case ON_PAUSE:
                f(f_2.b_2.STARTED);
                break;
            case ON_RESUME:
                f(f_2.b_2.RESUMED);
                break;
            case ON_DESTROY:
                f(f_2.b_2.DESTROYED);
                break;
            default:
                throw new IllegalArgumentException(event + " has no target state");
        }
    }

    /** Sets the current state (setCurrentState). */
    public final void f(f_2.b_2 state) {
        if (c == f_2.b_2.INITIALIZED && state == f_2.b_2.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        c = state;
    }
}
