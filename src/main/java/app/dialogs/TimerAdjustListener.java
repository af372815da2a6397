/*
 * Changes TimerDialog's value by 10 per click and redraws the label. There is no bound, so the
 * value can go below zero; e.g. 5 minus 10 gives -5, shown with a leading minus sign.
 */
package app.dialogs;

import android.view.View;

public final class TimerAdjustListener implements View.OnClickListener {
    public final TimerDialog owner;
    public final int variant;

    public TimerAdjustListener(TimerDialog timerDialog, int i) {
        this.variant = i;
        this.owner = timerDialog;
    }

    // Variant 0 steps the value down by 10, any other variant steps it up by 10.
    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TimerDialog timerDialog = this.owner;
                // updateText has to follow every change, because the label is only rewritten
                // there.
                timerDialog.seconds -= 10;
                timerDialog.updateText();
                return;
            default:
                TimerDialog timerDialog2 = this.owner;
                timerDialog2.seconds += 10;
                timerDialog2.updateText();
                return;
        }
    }
}
