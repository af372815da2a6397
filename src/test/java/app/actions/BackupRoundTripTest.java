package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.settings2.AppSettings;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.SyncServer;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;
import sync.SyncConstants;

/**
 * The settings screen's "backup" and "restore" (SettingsActions 17/19) start a document picker
 * with request codes 1012/1013; the picked file comes back to BaseActivity.onActivityResult,
 * which writes BackupDialogs.exportData to it, or reads it through BackupDialogs.importData and
 * asks for a restart. After the restart (NavigatorApplication loads "prov_list"), the provider
 * entry and the changed setting are back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRoundTripTest {
    @Test
    public void exportedFileRestoresProviderAndSetting() throws Exception {
        Provider template = Catalog.findProvider(Catalog.INSTANCE, "_playlist");
        Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_playlist", "Backup TV", template);
        entry.url = "http://127.0.0.1:1/list.m3u";
        entry.enabled = true;
        Catalog.add(entry, AppSettings.Companion.preferences());
        AppSettings.Companion.set(AppSettings.companion, AppSettings.AllowBadSSL, true);

        BaseActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        File file = File.createTempFile("giga", ".backup");
        Intent picked = new Intent().setData(Uri.fromFile(file));
        activity.onActivityResult(1012, Activity.RESULT_OK, picked);
        assertTrue("the backup file was written", file.length() > 0);

        AppSettings.Companion.preferences().edit().clear().commit();
        Catalog.providers.clear();
        assertNull(AppSettings.AllowBadSSL.currentValue());

        activity.onActivityResult(1013, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        Catalog.load(preferences.PreferenceStore.get(RuntimeEnvironment.getApplication()));

        assertTrue(AppSettings.AllowBadSSL.getBoolean(true));
        Catalog.ProviderEntry back = Catalog.findEntry(entry.id, true);
        assertNotNull("the provider entry is back and enabled", back);
        assertEquals("Backup TV", back.name);
        assertEquals("http://127.0.0.1:1/list.m3u", back.url);
    }

    /**
     * Settings > Other > Settings backup > Backup > All posts the settings to the sync service,
     * which keeps them under a code shown to the user; Restore with that code brings the values
     * back, a wrong code gets the "no result" message.
     */
    @Test
    public void settingsBackedUpToTheSyncServiceComeBackWithTheirCode() throws Exception {
        try (SyncServer sync = new SyncServer(0)) {
            SyncConstants.baseUrl = new N4.f_2<>(sync::url);
            AppSettings.Companion.set(AppSettings.companion, AppSettings.AllowBadSSL, true);
            AppSettings.Companion.set(AppSettings.companion, AppSettings.UserAgent, "Agent/1.0");
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            openBackupSection(activity);
            HomeMenuSettingsTileTest.click("Backup");
            HomeMenuSettingsTileTest.click(activity.getString(2131951777));
            // No password for this backup.
            HomeMenuSettingsTileTest.click(activity.getString(R.string.action_cancel));
            settle(() -> !sync.backups.isEmpty() && HomeMenuSettingsTileTest.shownText().contains("Backup code"));
            String code = sync.backups.keySet().iterator().next();
            assertTrue(HomeMenuSettingsTileTest.shownText().contains(code));

            AppSettings.Companion.set(AppSettings.companion, AppSettings.AllowBadSSL, false);
            AppSettings.Companion.set(AppSettings.companion, AppSettings.UserAgent, "Changed/2.0");
            restore(activity, "000000");
            settle(() -> activity.getString(R.string.no_result).equals(ShadowToast.getTextOfLatestToast()));
            restore(activity, code);
            settle(() -> HomeMenuSettingsTileTest.shownText().contains(activity.getString(2131951777)));
            HomeMenuSettingsTileTest.click(activity.getString(2131951777));
            settle(() -> AppSettings.AllowBadSSL.getBoolean(true));
            assertEquals("Agent/1.0", AppSettings.UserAgent.getString(true));
        } finally {
            SyncConstants.baseUrl = new N4.f_2<>(() -> "");
        }
    }

    private static void openBackupSection(Activity activity) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.openSettings(activity);
        HomeMenuSettingsTileTest.click("Other");
        HomeMenuSettingsTileTest.click("Settings backup");
    }

    private static void restore(Activity activity, String code) throws InterruptedException {
        openBackupSection(activity);
        HomeMenuSettingsTileTest.click("Restore");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.search_input)).setText(code);
        input.findViewById(R.id.search_submit).performClick();
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}

