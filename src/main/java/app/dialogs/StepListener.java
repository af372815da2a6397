/*
 * Click listener that moves a TimerDialog's seconds down by one for direction 0, or up by one for
 * any other direction, and then calls updateText. No bounds are applied here.
 */
package app.dialogs;

import android.view.View;

public final class StepListener implements View.OnClickListener {
    public final TimerDialog target;
    public final int direction;

    public StepListener(TimerDialog target, int direction) {
        this.direction = direction;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.direction) {
            case 0: {
                TimerDialog dialog = this.target;
                dialog.seconds -= 1;
                dialog.updateText();
                break;
            }
            default: {
                TimerDialog dialog = this.target;
                dialog.seconds += 1;
                dialog.updateText();
                break;
            }
        }
    }
}
