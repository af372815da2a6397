// Stand-in for androidx.mediarouter.app.MediaRouteButton (obfuscated as a_2): the platform's MediaRouteButton.
package androidx.mediarouter.app;

import android.content.Context;

public class a_2 extends android.app.MediaRouteButton {
    public a_2(Context context) {
        super(context);
    }
}
