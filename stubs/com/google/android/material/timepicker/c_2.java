// Stand-in for a com.google.android.material.timepicker view helper (obfuscated as c_2). The app
// only posts a call to k(); here k() lays the picker view out again.
package com.google.android.material.timepicker;

import android.view.View;

public class c_2 {
    public final View view;

    public c_2(View view) {
        this.view = view;
    }

    public void k() {
        view.requestLayout();
    }
}
