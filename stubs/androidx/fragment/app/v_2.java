// Stand-in for androidx.fragment.app.FragmentManager (obfuscated as androidx.fragment.app.v_2): the host's platform fragment manager,
// which runs the fragments' lifecycle with the activity's.
package androidx.fragment.app;

import android.app.FragmentManager;

public final class v_2 {
    final FragmentManager platform;

    public v_2(FragmentManager platform) {
        this.platform = platform;
    }
}
