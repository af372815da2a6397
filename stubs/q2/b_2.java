// Stand-in for ExoPlayer's DefaultDrmSessionManager (obfuscated as q2.b_2): n holds its
// pre-acquired session references (d_2).
package q2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class b_2 {
    public final Set<d_2> n = new CopyOnWriteArraySet<>();

    /** Stand-in for PreacquiredSessionReference: the session k, released with j once (l). */
    public final class d_2 {
        public final b_2 outer = b_2.this;
        public final Object j;
        public e_2 k;
        public boolean l;

        public d_2(Object eventDispatcher) {
            this.j = eventDispatcher;
        }
    }
}
