// Stand-in for the Cast SDK's CastButtonFactory (obfuscated as u3.a_2).
package u3;

import android.content.Context;
import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** Sets up a media route button; there are no routes to offer here, so it is left as it is. */
    public static void a(Context context, View mediaRouteButton) {
    }
}
