package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.settings2.AppSettings;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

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
}
