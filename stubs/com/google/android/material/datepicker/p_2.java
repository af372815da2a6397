// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (obfuscated as p_2): the
// header toggle that switches between the calendar and typed-in input.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.CompoundButton;

public class p_2 {
    // The confirm button, enabled while the selection is complete.
    public View T0;
    // The header toggle between calendar (0) and text input (1).
    public CompoundButton R0;
    // Input mode: 0 calendar, 1 text input.
    public int G0;
    public DateSelector selector;
    public View calendarView;
    public View textInputView;

    public DateSelector T() {
        return selector;
    }

    // Shows the picker for the current input mode.
    public void W() {
        if (calendarView != null) {
            calendarView.setVisibility(G0 == 0 ? View.VISIBLE : View.GONE);
        }
        if (textInputView != null) {
            textInputView.setVisibility(G0 == 1 ? View.VISIBLE : View.GONE);
        }
    }

    // Says on the toggle which mode it switches to.
    public void X(CompoundButton toggle) {
        toggle.setContentDescription(G0 == 1 ? "Switch to calendar input mode" : "Switch to text input mode");
    }
}
