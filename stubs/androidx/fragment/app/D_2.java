// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner (obfuscated as androidx.fragment.app.D_2): the lifecycle of a fragment's view;
// d() makes its registry l, which the fragment (k_2) moves as the view lives.
package androidx.fragment.app;

import androidx.lifecycle.l_2;

public final class D_2 implements androidx.lifecycle.k_2 {
    public l_2 l;

    /** initialize. */
    public void d() {
        if (l == null) {
            l = new l_2(this);
        }
    }

    @Override
    public l_2 v() {
        d();
        return l;
    }
}
