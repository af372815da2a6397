// Stand-in for media3's CastPlayer (obfuscated as r2.e_2): a cast player that never gets a session,
// so n (the remote media client) stays null and nothing is cast.
package r2;

import java.util.List;

import l2.A_2;

public final class e_2 {
    public final u3.b_2 castContext;
    /** Told when a session comes and goes; none ever comes here. */
    public l_2 j;
    /** The remote media client of the current session, null without one. */
    public Object n;

    public e_2(u3.b_2 castContext) {
        this.castContext = castContext;
    }

    /** Sets the items to play on the receiver; there is never a session, so they go nowhere. */
    public void R(List<A_2> items) {
    }
}
