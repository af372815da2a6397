package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static studio.daldefen.ottnavigator.PlayerActivityTest.awaitDialog;

import android.content.Intent;
import app.TestViews;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.player.VideoViewPlayer;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import server.LocalMediaServer;

/**
 * The player's settings as their rows store them: the decoder's key picks the engine, the idle stop
 * is off by default, and Options > External player hands the live stream to the chosen player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerChoicesTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void theRowsChoicesHold() throws Exception {
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String stream = server.url() + "/live/one.ts";
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/one.ts").toPath(), "TS");
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One HD\n" + stream + "\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            Channel one = entry.provider.getItems().get(0);
            Scheduler.loader.replace(List.of(one), false);
            AppSettings.Companion.set(AppSettings.companion, AppSettings.Codec, "system"); // the key the Decoder row stores
            AppSettings.Companion.set(AppSettings.companion, AppSettings.ExternalPlayer, "vlc");

            PlayerActivity activity = TestViews.player("One HD", null, null);
            assertTrue(activity.player instanceof VideoViewPlayer);
            activity.startTime -= 120_000L; // two minutes with no key
            activity.idleChecker.checkPlayback();
            assertFalse(activity.isFinishing());

            activity.keyHandler.performAction(PlayerAction.Options, null);
            String external = activity.getString(R.string.setting_player_exo_mail_3);
            TestViews.click(awaitDialog(external), external);
            Intent started = null;
            for (int i = 0; i < 100 && started == null; i++) {
                TestViews.settle(1);
                started = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("no external player started", started);
            assertEquals("org.videolan.vlc", started.getPackage());
            assertEquals(stream, started.getDataString());
        }
    }
}
