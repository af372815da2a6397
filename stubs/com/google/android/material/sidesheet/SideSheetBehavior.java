// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: a side sheet view that a
// drag helper settles open or shut; h is its state, i the drag helper.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior {
    // 1 dragging, 2 settling, 3 expanded, 5 hidden.
    public int h = 5;
    public V.c_2 i;
    public View sheet;

    // Sets the state; a hidden sheet is made invisible.
    public void s(int state) {
        h = state;
        if (sheet != null) {
            sheet.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // Keeps the drag helper settling on each animation frame until it reaches state a.
    public static class c_2 {
        public final SideSheetBehavior this$0;
        public int a;
        // True while a settle step is posted.
        public boolean b;

        public c_2(SideSheetBehavior behavior) {
            this.this$0 = behavior;
        }

        public void a(int targetState) {
            View sheet = this$0.sheet;
            if (sheet == null) {
                return;
            }
            a = targetState;
            if (!b) {
                sheet.postOnAnimation(this::step);
                b = true;
            }
        }

        private void step() {
            b = false;
            V.c_2 dragHelper = this$0.i;
            if (dragHelper != null && dragHelper.f()) {
                a(a);
            } else if (this$0.h == 2) {
                this$0.s(a);
            }
        }
    }
}
