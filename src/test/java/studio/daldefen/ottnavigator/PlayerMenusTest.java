package studio.daldefen.ottnavigator;

import app.TestViews;
import static app.TestViews.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static studio.daldefen.ottnavigator.PlayerActivityTest.awaitDialog;

import android.view.Display;
import android.view.KeyEvent;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.player.VideoViewPlayer;
import app.settings2.PlayerAction;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;

/** The player's menus: the menu key, the audio tracks a stream lists, the display modes and the engine options. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMenusTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void menusOpenAndTheirEntriesAct() throws Exception {
        app.live.player.BitFlags.flags = 0;
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String stream = server.url() + "/live/menu.m3u8";
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/menu.m3u8").toPath(), "#EXTM3U\n"
                    + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",LANGUAGE=\"en\",NAME=\"English\",DEFAULT=YES,URI=\"en.m3u8\"\n"
                    + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",LANGUAGE=\"de\",NAME=\"Deutsch\",URI=\"de.m3u8\"\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,AUDIO=\"a\"\nlow.m3u8\n");
            Files.writeString(new File(root, "list.m3u").toPath(),
                    "#EXTM3U\n#EXTINF:-1 group-title=\"News\",Menu HD\n" + stream + "\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            Scheduler.loader.replace(entry.provider.getItems(), false);
            ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                    new Display.Mode(1, 1920, 1080, 60f), new Display.Mode(2, 3840, 2160, 50f));

            PlayerActivity activity = TestViews.player("Menu HD", null, null);
            for (int i = 0; i < 250 && activity.player.getTracks(1).size() < 2; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }

            PlayerKeysTest.key(activity, KeyEvent.KEYCODE_MENU);
            // The player menu's audio entry lists the tracks the stream's playlist names; the one
            // picked plays and is kept for the channel.
            click(awaitDialog(activity.getString(R.string.player_menu)), activity.getString(R.string.audio_track));
            click(awaitDialog("Deutsch"), "Deutsch");
            assertEquals(1, activity.player.selectedTracks[1]);
            assertEquals(Integer.valueOf(1), activity.host.channel.getEpg().audioTrack);

            activity.keyHandler.performAction(PlayerAction.DisplayMode, null);
            click(awaitDialog("3840\u00d72160, 50.0 fps"), "3840\u00d72160, 50.0 fps");
            assertEquals(2, activity.getWindow().getAttributes().preferredDisplayModeId);

            activity.keyHandler.performAction(PlayerAction.Options, null);
            click(awaitDialog(activity.getString(R.string.system_engine)), activity.getString(R.string.system_engine));
            assertTrue(activity.player instanceof VideoViewPlayer);
            assertEquals(stream, activity.player.url);
            assertEquals("the channel plays again with its kept audio track", 1, activity.player.selectedTracks[1]);
        }
    }
}
