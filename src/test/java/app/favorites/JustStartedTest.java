package app.favorites;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.TestViews;
import app.defaults.Catalog;
import app.playlist.ChannelSync;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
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
 * The home menu's "just started" tile, switched on in the settings by a paid user, lists programmes that began
 * lately, next to channels without a guide.
 */
@RunWith(RobolectricTestRunner.class)
public class JustStartedTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void listsTheProgrammeThatJustStarted() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        app.catalog.Scheduler.started = false;
        Catalog.providers.clear();
        studio.daldefen.ottnavigator.AppState.sessionLiveData.k(null); // no guide loaded yet
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT);
        long now = System.currentTimeMillis();
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n",
                    "#EXTM3U url-tvg=\"" + server.url() + "/guide.xml\"",
                    "#EXTINF:-1 tvg-id=\"one\" group-title=\"News\",Film One", "http://127.0.0.1:1/one.ts",
                    "#EXTINF:-1 group-title=\"News\",No Guide", "http://127.0.0.1:1/two.ts", "")
                    .getBytes(StandardCharsets.UTF_8));
            Files.write(new File(dir.getRoot(), "guide.xml").toPath(), ("<tv><channel id=\"one\"/><programme start=\""
                    + xmltv.format(new Date(now - 300_000L)) + "\" stop=\"" + xmltv.format(new Date(now + 3_300_000L))
                    + "\" channel=\"one\"><title>Late Film</title></programme></tv>").getBytes(StandardCharsets.UTF_8));
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Started", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();
            app.catalog.EpgLoader.getLoadState(true);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The test's own licence: paid until next month (the billing stand-in answers unpaid).
        String paidUntil = unnamed.AppController.instance.keyFor("108");
        app.store.Analytics.set(paidUntil, String.valueOf(System.currentTimeMillis() + 30L * 86_400_000L));
        studio.daldefen.ottnavigator.NavigatorApplication.instance.component.snapshotHolder =
                new N4.f_2<>((Z4.a_2) () -> new app.premium.PremiumSnapshot(null));
        app.actions.HomeMenuSettingsTileTest.openSettings(activity);
        for (String row : new String[] {"Other", "System", "System launcher"}) app.actions.HomeMenuSettingsTileTest.click(row); // the tile's switch
        app.actions.DialogCallback.HomeItemView tile = null;
        for (int i = 0; i < 6 && tile == null; i++) { // the premium gate lets some of its checks through
            ((MainActivity) activity).currentFragment().updateLayout(true, false);
            tile = TestViews.tile(activity.getWindow().getDecorView(), "Just started");
        }
        app.store.Analytics.set(paidUntil, null);
        tile.getHolder().performClick();
        TestViews.settle(20);
        String shown = TestViews.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Late Film"));
    }
}
