/*
 * Shows a four-digit PIN entry dialog and passes each candidate PIN to a callback that decides
 * whether to close it. Four pickers hold one digit each. Turning a picker goes through
 * PickerChangeListener, and typing a digit goes through DigitKeyListener and a queued submit
 * runnable; both paths end in submit. The dialog stays open until the callback returns true for
 * the digits entered.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.NavigatorApplication;
import O4.n_2;
import Z4.l_2;
import app.settings.DialogUtils;
import app.settings2.PrefDefinitions;
import app.tasks.ClickHandler;

public final class PinDialog extends BaseDialog {
    /**
     * Receives the entered digits as a string and returns true when the dialog should close.
     */
    public final l_2<String, Boolean> callback;
    public final String message;

    public PinDialog(l_2 function, String str) {
        super(4);
        this.message = str;
        this.callback = function;
    }

    @Override
    public final int getLayoutId() {
        return 2131624235;
    }

    @Override
    public final void showDialog(Activity activity) {
        super.showDialog(activity);
        Dialog dialog = this.dialog;
        TrackedDialog alertDialogCompat = null;
        View viewFindViewById = (dialog == null ? null : dialog).findViewById(2131428531);
        if (viewFindViewById != null) {
            viewFindViewById.setOnClickListener(new ClickHandler(6, this));
        }
        Dialog dialog2 = this.dialog;
        View viewFindViewById2 = (dialog2 == null ? null : dialog2).findViewById(2131428725);
        // This view starts visible only when restrictPasswordOff is set; DigitKeyListener can also
        // toggle it with a long key press.
        if (PrefDefinitions.restrictPasswordOff.getBoolean() && viewFindViewById2 != null) {
            viewFindViewById2.setVisibility(0);
        }
        Dialog dialog3 = this.dialog;
        TextView textView = (TextView) (dialog3 == null ? null : dialog3).findViewById(2131431671);
        String str = this.message;
        // A null message hides the text line.
        if (str == null) {
            textView.setVisibility(8);
        } else {
            textView.setText(str);
        }
        NumberPicker[] numberPickerArr = new NumberPicker[4];
        Dialog dialog4 = this.dialog;
        numberPickerArr[0] = (NumberPicker) (dialog4 == null ? null : dialog4).findViewById(2131428906);
        Dialog dialog5 = this.dialog;
        numberPickerArr[1] = (NumberPicker) (dialog5 == null ? null : dialog5).findViewById(2131428907);
        Dialog dialog6 = this.dialog;
        numberPickerArr[2] = (NumberPicker) (dialog6 == null ? null : dialog6).findViewById(2131428908);
        Dialog dialog7 = this.dialog;
        numberPickerArr[3] = (NumberPicker) (dialog7 == null ? null : dialog7).findViewById(2131428909);
        // Each picker ranges 0 to 9 and wraps, so scrolling past 9 reaches 0. Every listener holds
        // the same array, so any change submits the full PIN.
        for (int i = 0; i < 4; i++) {
            numberPickerArr[i].setMinValue(0);
            numberPickerArr[i].setMaxValue(9);
            numberPickerArr[i].setOnValueChangedListener(new PickerChangeListener(this, numberPickerArr));
            numberPickerArr[i].setWrapSelectorWheel(true);
        }
        Dialog dialog8 = this.dialog;
        (dialog8 == null ? null : dialog8).setOnKeyListener(new DigitKeyListener(viewFindViewById2, numberPickerArr, this));
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // On non-compact screens, a hint built from two string resources around an OK marker is
        // shown alongside the dialog.
        if (!DialogUtils.isCompact(null)) {
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            String string = context.getString(2131952174);
            Context context2 = NavigatorApplication.instance;
            if (context2 == null) {
                context2 = null;
            }
            DialogUtils.showMessage(activity, string + " : 🆗 OK : " + context2.getString(2131952631), null);
        }
        TrackedDialog alertDialogCompat2 = this.dialog;
        if (alertDialogCompat2 != null) {
            alertDialogCompat = alertDialogCompat2;
        }
        // show comes last, once the pickers and listeners are in place.
        alertDialogCompat.show();
    }

    /**
     * Reads each picker's digit in array order and combines them through n_2.D with an empty
     * separator argument. The dialog closes only when the callback returns true; otherwise it
     * stays open for further input.
     */
    public final void submit(NumberPicker[] numberPickerArr) {
        ArrayList arrayList = new ArrayList(numberPickerArr.length);
        for (NumberPicker numberPicker : numberPickerArr) {
            arrayList.add(Short.valueOf((short) numberPicker.getValue()));
        }
        if (this.callback.b(n_2.D(arrayList, "", null, null, null, 62)).booleanValue()) {
            Dialog dialog = this.dialog;
            (dialog == null ? null : dialog).dismiss();
        }
    }
}
