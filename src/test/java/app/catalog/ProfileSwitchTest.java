package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import app.dialogs.MenuAction;
import app.model.ChannelSource;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** A new profile, once activated, keeps its own per-profile values; the default keeps its own. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSwitchTest {
    @Test
    public void newProfileKeepsItsOwnSettingsAndTheDefaultsSurviveSwitchingBack() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // What a new process starts with.
        ProfileManager.profiles = new CopyOnWriteArrayList<>();
        ProfileManager.activeProfile = new ChannelSource(0, 24, "default", true);
        Analytics.activeProfileId = null;
        ProfileManager.load();
        ChannelSource original = ProfileManager.activeProfile;
        save("default search");

        // The profile manager's "add" entry creates a profile and opens its menu.
        new MenuAction(2, null, activity).c();
        ShadowLooper.idleMainLooper();
        ChannelSource added = null;
        for (ChannelSource p : ProfileManager.profiles) {
            if (!p.isDefault) {
                added = p;
            }
        }
        assertNotNull("the added profile is in the profile list", added);

        // Its menu's "activate" entry.
        new ProfileActivateAction(added).c();
        ShadowLooper.idleMainLooper();
        assertNull("a new profile starts without the default's values", StoreGroup.LastSearch.entry());
        save("profile search");
        assertEquals("profile search", read());

        // A restart reads the stored list and comes back on the same profile.
        ProfileManager.load();
        assertEquals(added.id, ProfileManager.activeProfile.id);
        assertEquals("profile search", read());

        ChannelSource defaultProfile = null;
        for (ChannelSource p : ProfileManager.profiles) {
            if (p.isDefault) {
                defaultProfile = p;
            }
        }
        new ProfileActivateAction(defaultProfile).c();
        ShadowLooper.idleMainLooper();
        assertEquals("the default profile's value is unchanged", "default search", read());
        assertFalse(ProfileManager.profiles.isEmpty());
        assertEquals(original.id, ProfileManager.activeProfile.id);
    }

    private static void save(String text) {
        Analytics.save(StoreGroup.LastSearch,
                new StoreEntry(null, Collections.singletonMap("list", text), null, 11), null);
    }

    private static String read() {
        StoreEntry entry = StoreGroup.LastSearch.entry();
        return entry != null ? entry.params.get("list") : null;
    }
}
