package app.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.settings2.AppSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Provider entries as the editor saves them (SaveFormClickListener builds the entry from its
 * template and sets the status toggle as enabled; DispatchTask's provider step updates and saves
 * it in AppSettings' store) come back when the app starts (NavigatorApplication loads
 * "prov_list" through PreferenceStore), with every field the editor's bindProvider reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogStoreTest {
    @Test
    public void savedEntryLoadsBackWithTheFieldsTheEditorReads() {
        Provider template = Catalog.findProvider(Catalog.INSTANCE, "Server 1");
        assertNotNull(template);
        Catalog.ProviderEntry entry = new Catalog.ProviderEntry(template.name, template.getDisplayName(), template);
        entry.name = "My TV";
        entry.url = "http://127.0.0.1:1/xc";
        entry.login = "user";
        entry.password = "pass";
        entry.token = "tok";
        entry.tag = "hd";
        entry.enabled = true;
        entry.cache.put("ua", "Agent/1");
        entry.cache.put("devid", "D1");
        entry.cache.put("noed", "1");
        Catalog.update(entry);
        Catalog.save(entry, AppSettings.Companion.preferences());

        Catalog.providers.clear();
        SharedPreferences store = preferences.PreferenceStore.get(RuntimeEnvironment.getApplication());
        Catalog.load(store);

        Catalog.ProviderEntry back = Catalog.findEntry(entry.id, true);
        assertNotNull("the enabled entry is active after the reload", back);
        assertEquals("My TV", back.name);
        assertEquals("http://127.0.0.1:1/xc", back.url);
        assertEquals("user", back.login);
        assertEquals("pass", back.password);
        assertEquals("tok", back.token);
        assertEquals("hd", back.tag);
        assertEquals("Agent/1", back.cache.get("ua"));
        assertEquals("D1", back.cache.get("devid"));
        assertTrue(back.isLocked());
        assertTrue("template and implementation are found again", back.isReady());
    }
}
