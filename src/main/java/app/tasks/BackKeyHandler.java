/*
 * Handles left D-pad key events on a view. A first, non-repeated press of that key is recorded in
 * shared press state. Releasing the key after such a press dismisses the navigator panel and shows
 * the startup dialog.
 */
package app.tasks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import app.settings2.ActionMenuBuilder;

public final class BackKeyHandler implements Z4.q_2 {
    public final a5.j_2 pressState;
    public final Navigator panel;
    public final Activity activity;

    public BackKeyHandler(a5.j_2 pressState, Navigator navigator, Activity activity) {
        this.pressState = pressState;
        this.panel = navigator;
        this.activity = activity;
    }

    @Override
    public final Object f(Object v, Object keyCode, Object event) {
        View view = (View) v;
        int code = (Integer) keyCode;
        KeyEvent keyEvent = (KeyEvent) event;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP; key code 21 is KEYCODE_DPAD_LEFT
        if (keyEvent.getAction() == 0) {
            // Repeated down events from a held key are ignored, so only the initial press arms the
            // flag. Returning true consumes the event.
            if (keyEvent.getRepeatCount() == 0 && code == 21) {
                this.pressState.j = true;
                return true;
            }
        } else if (keyEvent.getAction() == 1 && code == 21) {
            // The release acts only when a matching press was recorded first, and the flag is not
            // cleared here. Any other key or action returns false, so the event is passed on.
            if (this.pressState.j) {
                this.panel.dismissIfShowing();
                ActionMenuBuilder.showStartupDialog(this.activity, false);
                return true;
            }
        }
        return false;
    }
}
