// Stand-in for androidx.fragment.app.FragmentActivity (obfuscated as androidx.fragment.app.l_2; the readable FragmentActivity extends it):
// an activity whose s() gives the fragment manager (v_2) over the platform's.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class l_2 extends ComponentActivity {
    private v_2 fragments;

    /** getSupportFragmentManager. */
    public final v_2 s() {
        if (fragments == null) {
            fragments = new v_2(getFragmentManager());
        }
        return fragments;
    }
}
