// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar: a bar whose margins
// grow by the window insets kept in m (bottom), n (left) and o (right).
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTransientBottomBar {
    protected final View view;
    private final int baseBottom;
    private final int baseLeft;
    private final int baseRight;
    public int m;
    public int n;
    public int o;

    protected BaseTransientBottomBar(View view) {
        this.view = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        baseBottom = margins == null ? 0 : margins.bottomMargin;
        baseLeft = margins == null ? 0 : margins.leftMargin;
        baseRight = margins == null ? 0 : margins.rightMargin;
    }

    // Applies the stored insets to the bar's margins.
    public void f() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) lp;
        margins.bottomMargin = baseBottom + m;
        margins.leftMargin = baseLeft + n;
        margins.rightMargin = baseRight + o;
        view.requestLayout();
    }
}
