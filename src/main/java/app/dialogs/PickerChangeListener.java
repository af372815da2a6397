/*
 * Submits the PIN whenever any of the four pickers is turned, so the callback is checked after
 * every change instead of on a separate confirm.
 */
package app.dialogs;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final PinDialog dialog;
    public final NumberPicker[] pickers;

    public PickerChangeListener(PinDialog pinDialog, NumberPicker[] numberPickerArr) {
        this.dialog = pinDialog;
        this.pickers = numberPickerArr;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // The old and new values are ignored, because submit reads all four pickers itself.
        this.dialog.submit(this.pickers);
    }
}
