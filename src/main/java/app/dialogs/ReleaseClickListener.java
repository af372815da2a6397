/*
 * Turns a finger release (ACTION_UP) into a click after clearing the pressed state, and consumes
 * that event. Other touch actions return false and pass on.
 */
package app.dialogs;

import android.view.MotionEvent;
import android.view.View;

public final class ReleaseClickListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != 1) {
            return false;
        }
        view.setPressed(false);
        view.performClick();
        return true;
    }
}
