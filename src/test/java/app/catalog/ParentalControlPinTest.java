package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.TestViews;
import app.actions.HomeMenuSettingsTileTest;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;

/**
 * The PIN set in the settings (a too short one asked again) locks channels: a wrong code is refused, the right one opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlPinTest {
    @Test
    public void restrictedChannelOpensOnlyWithTheStoredPin() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.closeProviderChoice();
        // Settings > Other > parental control > PIN: type the code, Done moves to the OK button.
        HomeMenuSettingsTileTest.openSettings(activity);
        HomeMenuSettingsTileTest.click("Other");
        HomeMenuSettingsTileTest.click("Protect settings with the PIN\u2026");
        HomeMenuSettingsTileTest.click("Parental control PIN");
        TestViews.type("12"); // too short: refused, and the input asked again
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing() && !ParentalControl.isChannelRestricted());
        EditText field = input.findViewById(R.id.search_input);
        field.setText("1234");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        assertTrue("the typed PIN is stored", ParentalControl.isChannelRestricted());

        AtomicInteger played = new AtomicInteger();
        ParentalControl.INSTANCE.checkAccess(() -> { played.incrementAndGet(); return null; }, activity);
        ShadowLooper.idleMainLooper();
        assertEquals("asked for the PIN first", 0, played.get());
        Dialog pin = ShadowDialog.getLatestDialog();
        assertNotNull(pin);

        type(pin, "0000");
        assertEquals("a wrong PIN is refused", 0, played.get());
        assertTrue(pin.isShowing());

        type(pin, "1234");
        assertEquals("the right PIN lets the channel play", 1, played.get());
        assertFalse(pin.isShowing());
    }

    private static void type(Dialog dialog, String digits) {
        for (char c : digits.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            ShadowLooper.idleMainLooper();
        }
    }
}
