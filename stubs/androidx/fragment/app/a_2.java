// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated as androidx.fragment.app.a_2): a fragment transaction on a v_2,
// d = replace into a container, f = commit.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(v_2 manager) {
        this.transaction = manager.platform.beginTransaction();
    }

    /** replace: the fragment's view goes into the container with this id, in place of any fragment there. */
    public void d(int containerId, k_2 fragment) {
        transaction.replace(containerId, fragment);
    }

    /** commit; true allows it after the host saved its state. */
    public int f(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
