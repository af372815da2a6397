package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.TestViews;
import app.catalog.ChannelRepository;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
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

/**
 * "Add to favourites" in the channel menu puts the channel in the favourites list, and the mark,
 * a parental lock and the guide channel chosen survive the per-channel store's save and load.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelFavouriteTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void channelMenuAddsToFavouritesAndTheMarkIsKept() throws Exception {
        app.catalog.ChildModeGuard.cached = null; // read once a process; another test may have set it
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeMenuSettingsTileTest.closeProviderChoice();
        Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n", "#EXTM3U",
                "#EXTINF:-1 group-title=\"News\",One News", "http://127.0.0.1:1/one.ts",
                "#EXTINF:-1 group-title=\"Sport\",Two Sport", "http://127.0.0.1:1/two.ts", "")
                .getBytes(StandardCharsets.UTF_8));
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Catalog.ProviderEntry entry = TestViews.addPlaylist("List", server.url() + "/list.m3u");
            Scheduler.loader.replace(entry.provider.getItems(), false);
        }
        Channel one = ChannelRepository.findChannel(Scheduler.loader, "One News");
        assertNotNull(one);
        Category favourites = (Category) ChannelActions.lazyFirst.getValue();
        assertTrue(ChannelRepository.listChannels(Scheduler.loader, favourites, false, false, false, false, 62).isEmpty());

        clickMenuItem(activity, one, 2131952395); // Add to favourites

        List<Channel> listed = ChannelRepository.listChannels(Scheduler.loader, favourites, false, false, false, false, 62);
        assertEquals(1, listed.size());
        assertEquals(one, listed.get(0));
        // a favourites tile pinned to the home screen finds the list by its name
        assertSame(favourites, app.actions.DialogCallback.HomeItems.findById(favourites.name));

        // with a parental PIN set, Parental control > Set restriction locks the channel
        app.settings2.AppSettings.Companion.applyValues(java.util.Collections.singletonMap(app.settings2.AppSettings.ChannelRestrictCode, "1357"), true);
        clickMenuItem(activity, one, studio.daldefen.ottnavigator.R.string.open);
        TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(studio.daldefen.ottnavigator.R.string.action_set_restriction));
        one.getEpg().put("a1b2:one.tv", "epgl"); // the guide channel chosen for it

        Scheduler.filter.stop(); // writes the store
        Dispatcher reloaded = new Dispatcher();
        reloaded.load();
        assertEquals(Boolean.TRUE, reloaded.channelStates.get(one.name).favorite);
        assertEquals(Boolean.TRUE, reloaded.channelStates.get(one.name).locked);
        assertEquals("a1b2:one.tv", reloaded.channelStates.get(one.name).extras.get("epgl"));

        clickMenuItem(activity, one, 2131952394); // a favourite is offered Remove from favourites
        assertTrue(ChannelRepository.listChannels(Scheduler.loader, favourites, false, false, false, false, 62).isEmpty());
    }

    /** Opens the channel's menu and clicks its item labelled label. */
    static void clickMenuItem(Activity activity, Channel channel, int label) {
        ChannelMenu.showChannelMenu(null, null, null, activity, channel);
        ShadowLooper.idleMainLooper();
        TestViews.click(ShadowDialog.getLatestDialog(), activity.getString(label));
    }
}
