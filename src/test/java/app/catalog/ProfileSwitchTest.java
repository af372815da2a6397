package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import app.TestViews;
import app.actions.HomeMenuSettingsTileTest;
import app.model.ChannelSource;
import app.premium.PremiumManager;
import app.premium.PremiumSnapshot;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * A profile added from the profile manager is renamed and given a PIN from its menu; once
 * chosen with its PIN it keeps its own per-profile values, the default keeps its own; it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSwitchTest {
    @Test
    public void newProfileKeepsItsOwnSettingsAndTheDefaultsSurviveSwitchingBack() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.closeProviderChoice();
        // What a new process starts with.
        ProfileManager.profiles = new CopyOnWriteArrayList<>();
        ProfileManager.activeProfile = new ChannelSource(0, 24, "default", true);
        Analytics.activeProfileId = null;
        ProfileManager.load();
        ChannelSource original = ProfileManager.activeProfile;
        save("default search");

        // "Add profile" is a licensed row: billing is set to paid here, by the test alone.
        Analytics.set("108", String.valueOf(System.currentTimeMillis() + 86_400_000L * 30));
        PremiumManager premium = NavigatorApplication.instance.component;
        premium.snapshotHolder = new N4.f_2(() -> new PremiumSnapshot(null));
        premium.snapshotHolder.getValue();
        Analytics.set("108", null);
        // The profile manager's "add" entry creates a profile and opens its menu: rename it, give it a PIN.
        ProfileManager.showProfileManager(null, activity);
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.click(activity.getString(2131951652));
        ChannelSource added = null;
        for (ChannelSource p : ProfileManager.profiles) {
            if (!p.isDefault) {
                added = p;
            }
        }
        assertNotNull("the added profile is in the profile list", added);
        HomeMenuSettingsTileTest.click(activity.getString(2131951905));
        TestViews.type("Kids");
        HomeMenuSettingsTileTest.click("PIN");
        TestViews.type("4321");
        assertEquals("Kids", added.name);
        assertEquals("4321", added.pin);

        // The profile choice (as at a start that asks for it) takes it with its PIN.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        ProfileManager.showProfileList((androidx.fragment.app.FragmentActivity) activity);
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.click("Kids");
        for (char c : "4321".toCharArray()) {
            TestViews.key(ShadowDialog.getLatestDialog(), android.view.KeyEvent.KEYCODE_0 + c - '0');
        }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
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

        // A profile that is not active is deleted after a confirmation.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        ShadowLooper.idleMainLooper();
        ProfileManager.showProfileManager(null, activity);
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.click("Kids");
        HomeMenuSettingsTileTest.click(activity.getString(2131951704));
        HomeMenuSettingsTileTest.click(activity.getString(R.string.action_confirm));
        assertFalse("deleted", ProfileManager.profiles.contains(added));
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
