/*
 * Handles key input for the PIN dialog. A released digit key, from the main row or the numeric
 * keypad, rotates the four pickers and queues a submit on the main handler. A long press of a
 * primary key toggles an extra view. The picker array is shared with PinDialog and the submit
 * runnables, so all of them read the same four values.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.NumberPicker;

import N4.f_2;
import app.core.AppGlobals;
import app.settings.KeyCodes;

public final class DigitKeyListener implements DialogInterface.OnKeyListener {
    public final PinDialog dialog;
    public final NumberPicker[] pickers;
    public final View view;

    public DigitKeyListener(View view, NumberPicker[] numberPickerArr, PinDialog pinDialog) {
        this.view = view;
        this.pickers = numberPickerArr;
        this.dialog = pinDialog;
    }

    // A digit key shifts the entered digits one place left and puts the new digit last.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 1 is KeyEvent.ACTION_UP. Every other action only gets the long-press check and returns
        // false, so the dialog still handles it.
        if (keyEvent.getAction() != 1) {
            // A repeat count of exactly 1 matches once per held key, so holding the key flips the
            // view once rather than on every repeat; 0 is VISIBLE and 8 is GONE.
            if (keyEvent.getRepeatCount() == 1 && KeyCodes.primaryKeys.contains(i)) {
                View view = this.view;
                if (view != null) {
                    boolean z = view.getVisibility() != 0;
                    view.setVisibility(z ? 0 : 8);
                }
            }
            return false;
        }
        NumberPicker[] numberPickerArr = this.pickers;
        PinDialog pinDialog = this.dialog;
        // 7 to 16 are KEYCODE_0 to KEYCODE_9, so i - 7 is the digit; e.g. pickers 1,2,3,4 with key
        // 12 become 2,3,4,5.
        if (7 <= i && i < 17) {
            for (int i2 = 0; i2 < 3; i2++) {
                NumberPicker numberPicker = numberPickerArr[i2];
                numberPicker.setValue(numberPickerArr[i2 + 1].getValue());
            }
            numberPickerArr[3].setValue(i - 7);
            f_2 lazy2 = AppGlobals.mainHandler;
            // A delay of -1 takes the post branch, so the submit runs from the main handler queue
            // after this key event has been consumed.
            long delay = Integer.valueOf(-1).longValue();
            PinSubmitFirstRunnable firstRunnable = new PinSubmitFirstRunnable(pinDialog, numberPickerArr);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(firstRunnable);
                return true;
            }
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(firstRunnable, delay);
            return true;
        }
        // 144 to 153 are KEYCODE_NUMPAD_0 to KEYCODE_NUMPAD_9, handled the same way. Any other key
        // returns false and is left to the dialog.
        if (144 > i || i >= 154) {
            return false;
        }
        for (int i3 = 0; i3 < 3; i3++) {
            NumberPicker numberPicker2 = numberPickerArr[i3];
            numberPicker2.setValue(numberPickerArr[i3 + 1].getValue());
        }
        numberPickerArr[3].setValue(i - 144);
        f_2 lazy22 = AppGlobals.mainHandler;
        long delay2 = Integer.valueOf(-1).longValue();
        PinSubmitSecondRunnable secondRunnable = new PinSubmitSecondRunnable(pinDialog, numberPickerArr);
        if (delay2 <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(secondRunnable);
            return true;
        }
        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(secondRunnable, delay2);
        return true;
    }
}
