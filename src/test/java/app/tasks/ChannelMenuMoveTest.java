package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import app.TestViews;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.store.Analytics;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import app.actions.HomeMenuSettingsTileTest;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * The channel menu's licensed edits: "Move to category" puts the channel under the typed category and
 * "Rename" gives it a call sign (both kept in the store and when the playlist loads again), and "Edit
 * channel" lists its category's channels to hide or show; the category's "Edit" lists the categories to hide.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelMenuMoveTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void movedChannelStaysInTheTypedCategoryAndEditListsTheCategory() throws Exception {
        app.catalog.ChildModeGuard.cached = null; // read once a process; another test may have set it
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.closeProviderChoice();
        Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n", "#EXTM3U",
                "#EXTINF:-1 group-title=\"News\",Moved One", "http://127.0.0.1:1/one.ts",
                "#EXTINF:-1 group-title=\"Sport\",Two Sport", "http://127.0.0.1:1/two.ts", "")
                .getBytes(StandardCharsets.UTF_8));
        // The test's own licence: paid until next month (the billing stand-in answers unpaid).
        String paidUntil = unnamed.AppController.instance.keyFor("108");
        Analytics.set(paidUntil, String.valueOf(System.currentTimeMillis() + 30L * 86_400_000L));
        NavigatorApplication.instance.component.snapshotHolder =
                new N4.f_2<>((Z4.a_2) () -> new app.premium.PremiumSnapshot(null));
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Moves", server.url() + "/list.m3u");
            Scheduler.loader.replace(entry.provider.getItems(), false);
            Channel one = ChannelRepository.findChannel(Scheduler.loader, "Moved One");

            ChannelFavouriteTest.clickMenuItem(activity, one, 2131951920); // Move to category
            TestViews.type("Sport");
            assertEquals("Sport", one.category.name);
            assertTrue(ChannelRepository.listChannels(Scheduler.loader, one.category, false, false, false, false, 62).contains(one));
            ChannelFavouriteTest.clickMenuItem(activity, one, R.string.rename); // its call sign
            TestViews.type("Mover");
            Scheduler.filter.stop(); // the store is written, as when the app stops, and read at the next start
            app.catalog.Dispatcher store = new app.catalog.Dispatcher();
            store.load();
            assertEquals("Mover", store.channelStates.get(one.name).customValue);

            Scheduler.loader.replace(entry.provider.getItems(), false); // the playlist loads again
            Channel reloaded = ChannelRepository.findChannel(Scheduler.loader, "Moved One");
            assertEquals("Sport", reloaded.category.name);
            assertEquals("Mover", reloaded.alternateName);
            ChannelFavouriteTest.clickMenuItem(activity, reloaded, R.string.rename); // the call sign cleared
            TestViews.type(" ");
            assertEquals(null, reloaded.alternateName);

            ChannelFavouriteTest.clickMenuItem(activity, reloaded, 2131951903); // its edit popup
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(R.string.edit_channel));
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(2131952684)); // the list, please
            View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(TestViews.find(list, "Two Sport"));
            assertNotNull(TestViews.find(list, "Moved One"));
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(R.string.source_show_all)); // Hide all
            assertTrue(ChannelRepository.listChannels(Scheduler.loader, reloaded.category, false, false, false, false, 62).isEmpty());
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(R.string.source_hide_all)); // Show all
            assertEquals(2, ChannelRepository.listChannels(Scheduler.loader, reloaded.category, false, false, false, false, 62).size());

            // the category menu's Edit asks first, then lists the categories to show or hide
            ShadowDialog.getLatestDialog().dismiss();
            ShadowLooper.idleMainLooper();
            ChannelMenus.showRestrictPromptDefaults(reloaded.category, activity, null, 12);
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(R.string.item_edit_name));
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(2131952684));
            assertNotNull(TestViews.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.source_show_all)));
            TestViews.click(ShadowDialog.getLatestDialog(), "Sport"); // switched off, it leaves the Channel list
            assertTrue(!ChannelRepository.getCategories(Scheduler.loader, false, false, true, 3).contains(reloaded.category));
        } finally {
            Analytics.set(paidUntil, null);
            Scheduler.filter.channelStates.put("moved one", null); // the store is static between tests
            app.catalog.CategoryItem sport = Scheduler.filter.categoryStates.get("Sport");
            if (sport != null) sport.hidden = null;
        }
    }

    @Test
    public void categoryRenamedToOtherCaseKeepsItsChannels() throws Exception {
        app.catalog.ChildModeGuard.cached = null; // read once a process; another test may have set it
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.closeProviderChoice();
        Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n", "#EXTM3U",
                "#EXTINF:-1 group-title=\"Films\",Film One", "http://127.0.0.1:1/one.ts", "")
                .getBytes(StandardCharsets.UTF_8));
        String paidUntil = unnamed.AppController.instance.keyFor("108"); // licensed, as above
        Analytics.set(paidUntil, String.valueOf(System.currentTimeMillis() + 30L * 86_400_000L));
        NavigatorApplication.instance.component.snapshotHolder =
                new N4.f_2<>((Z4.a_2) () -> new app.premium.PremiumSnapshot(null));
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Renames", server.url() + "/list.m3u");
            Scheduler.loader.replace(entry.provider.getItems(), false);
            Channel one = ChannelRepository.findChannel(Scheduler.loader, "Film One");

            // the category menu's Rename, typed with only the letter case changed
            ChannelMenus.showRestrictPromptDefaults(one.category, activity, null, 12);
            TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(R.string.rename));
            TestViews.type("FILMS");
            assertEquals("FILMS", one.category.name);
            assertTrue(ChannelRepository.listChannels(Scheduler.loader, one.category, false, false, false, false, 62).contains(one));
        } finally {
            Analytics.set(paidUntil, null);
            Scheduler.filter.channelStates.put("film one", null); // the store is static between tests
            Scheduler.filter.categoryStates.put("FILMS", null);
        }
    }
}
