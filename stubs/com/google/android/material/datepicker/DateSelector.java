// Stand-in for com.google.android.material.datepicker.DateSelector: the date picker's selection.
package com.google.android.material.datepicker;

public interface DateSelector {
    // True once a whole selection has been made.
    boolean j();
}
