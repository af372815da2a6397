// Stand-in for ExoPlayer's util.ListenerSet (obfuscated as o3.n_2): the fields the app's release
// step touches.
package o3;

import java.util.concurrent.CopyOnWriteArraySet;

public final class n_2<T> {
    /** The event sent to each listener when an iteration ends. */
    public b_2<T> c;
    /** The listeners. */
    public final CopyOnWriteArraySet<c_2<T>> d = new CopyOnWriteArraySet<>();
    /** Whether the set was released. */
    public boolean g;

    /** Stand-in for ListenerSet.IterationFinishedEvent. */
    public interface b_2<T> {
        void e(T listener, i_2 eventFlags);
    }

    /** Stand-in for ListenerSet.ListenerHolder. */
    public static final class c_2<T> {
        /** The listener. */
        public T a;
        /** Flags of the events sent since the last iteration. */
        public i_2.a_2 b = new i_2.a_2();
        /** Whether an iteration-finished event is due. */
        public boolean c;
        /** Whether the holder was released. */
        public boolean d;
    }
}
