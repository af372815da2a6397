package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings written through the app's one writer are read back and kept; build defaults fill the rest. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsStoreTest {
    @Test
    public void writerStoresValuesAndReadersFallBackToBuildDefaults() {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing stored: the defaults WL.initDependencies put in place ("bg" is not the built-in "").
        assertNull(AppSettings.EpgMaxDays.getString(false));
        assertEquals(7L, AppSettings.EpgMaxDays.getLong(true));
        assertEquals("bg", AppSettings.Language.getString(true));
        assertTrue(AppSettings.Companion.isEnabled());

        AppSettings.Companion.set(AppSettings.companion, AppSettings.EpgMaxDays, 3);
        AppSettings.Companion.set(AppSettings.companion, AppSettings.ChildMode, true);

        assertEquals(3L, AppSettings.EpgMaxDays.getLong(true));
        assertTrue(AppSettings.ChildMode.getBoolean(true));
        // The cached child-mode flag is dropped by the writer, so the gate sees the change.
        assertFalse(AppSettings.Companion.isEnabled());
        SharedPreferences stored = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals("3", stored.getString("EpgMaxDays", null));
        assertTrue(stored.getBoolean("ChildMode", false));
    }
}
