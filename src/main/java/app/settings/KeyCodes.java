/*
 * Groups Android key codes into fixed sets: confirm-style keys, the four arrow keys, and
 * back-style keys. PlayerUtils.keyToAction checks primaryKeys before any arrow-key test, so
 * DPAD_CENTER is handled as a confirm key.
 */
package app.settings;

import android.view.KeyEvent;

import java.util.Set;

public final class KeyCodes {
    public static final Set<Integer> primaryKeys = O4.g.d(new Integer[]{KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_NUMPAD_ENTER});
    public static final Set<Integer> dpadKeys = O4.g.d(new Integer[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN});
    public static final Set<Integer> mediaKeys = O4.g.d(new Integer[]{KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE});
}
