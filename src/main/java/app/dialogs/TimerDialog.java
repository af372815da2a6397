/*
 * Shows a small dialog for setting a signed amount with step buttons and a confirm button. The
 * amount is kept in seconds; every adjust button changes it and calls updateText, which shows it
 * as hours and minutes. The confirm handlers receive this object together with the caller's
 * switchLambda.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.Arrays;

import f.n_2;
import app.actions.SwitchLambda;
import app.settings2.AppSettings;
import app.tasks.ActionClickListener2;
import app.tasks.KeyHandler;
import app.settings.UiThread;

public final class TimerDialog {
    /**
     * Signed count that updateText reads as minutes, so 90 is shown as 1:30:00.
     */
    public int seconds;
    public TextView timerText;

    /**
     * timerText is looked up before the first updateText, which needs it. The confirm view takes
     * focus so key input starts there.
     */
    public final void show(Activity activity, SwitchLambda switchLambda) {
        n_2 alertDialogHolder = new n_2(activity, 0);
        if (AppSettings.TransparentWindows.getBoolean(true)) {
            Window window = alertDialogHolder.getWindow();
            if (window != null) {
                window.clearFlags(2);
            }
        }
        alertDialogHolder.requestWindowFeature(1);
        alertDialogHolder.setCancelable(true);
        alertDialogHolder.setContentView(2131624154);
        View findViewById = alertDialogHolder.findViewById(2131430302);
        View findViewById2 = alertDialogHolder.findViewById(2131430303);
        View findViewById3 = alertDialogHolder.findViewById(2131430813);
        View findViewById4 = alertDialogHolder.findViewById(2131430814);
        this.timerText = (TextView) alertDialogHolder.findViewById(2131431445);
        View findViewById5 = alertDialogHolder.findViewById(2131430585);
        updateText();
        findViewById.setOnClickListener(new StepListener(this, 0));
        findViewById2.setOnClickListener(new TimerAdjustListener(this, 0));
        findViewById3.setOnClickListener(new StepListener(this, 1));
        findViewById4.setOnClickListener(new TimerAdjustListener(this, 1));
        findViewById5.setOnClickListener(new ActionClickListener2(this, switchLambda, alertDialogHolder, 2));
        findViewById5.setOnKeyListener(new KeyHandler(3, this));
        findViewById5.requestFocus();
        alertDialogHolder.show();
        UiThread.post(new ViewLookup(alertDialogHolder, 1));
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateText() {
        int abs = Math.abs(this.seconds);
        TextView textView = this.timerText;
        if (textView == null) {
            textView = null;
        }
        // abs / 60 gives hours and abs % 60 gives minutes padded to two digits, with seconds fixed
        // at 00. The sign is added separately as a minus character; e.g. -75 shows as −1:15:00.
        textView.setText((this.seconds < 0 ? "−" : "") + String.format("%d:%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(abs / 60), Integer.valueOf(abs % 60)}, 2)));
    }
}
