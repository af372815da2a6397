package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import app.TestViews;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.player.SurfacePlayer;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;

/**
 * Playing a live channel: the player screen hands the channel's stream URL to its engine, and the
 * channel goes on the recently watched list; a failing one brings up the error menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playsTheNamedChannelOnTheCodecEngine() throws Exception {
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String stream = server.url() + "/live/one.ts";
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/one.ts").toPath(), "TS");
            Files.writeString(new File(root, "list.m3u").toPath(),
                    "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One HD\n" + stream + "\n");
            // A playlist entry as the editor makes one; its channels go into the store as a sync does.
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            List<Channel> channels = entry.provider.getItems();
            assertEquals(1, channels.size());
            Scheduler.loader.replace(channels, false);

            Scheduler.loader.recentChannels = java.util.Collections.emptyList(); // as a new process starts
            PlayerActivity activity = TestViews.player("One HD", null, null);

            assertFalse(activity.isFinishing());
            SurfacePlayer engine = (SurfacePlayer) activity.player; // codec 0: ExoPlayer
            assertEquals(stream, engine.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
            assertEquals(3, engine.exoPlayer.h()); // ready
            assertTrue(engine.exoPlayer.l() && engine.isPlaying());
            assertSame(channels.get(0), activity.host.channel);

            // The played channel heads the recently watched list, also after a new start.
            app.guide.Category recent = (app.guide.Category) app.guide.ChannelActions.lazyThird.getValue();
            Scheduler.loader.recentChannels = java.util.Collections.emptyList();
            Scheduler.loader.start(); // reads the stored list back
            assertEquals(channels.get(0), app.catalog.ChannelRepository.listChannels(Scheduler.loader, recent, false, false, false, false, 62).get(0));
        }
    }

    @Test
    public void aStreamThatFailsBringsUpTheErrorMenu() throws Exception {
        app.live.player.BitFlags.flags = 0;
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String broken = server.url() + "/live/gone.ts"; // answers 404
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n#EXTINF:-1 group-title=\"News\",Gone HD\n"
                    + broken + "\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            Scheduler.loader.replace(entry.provider.getItems(), false);

            // RetryVideo -1 asks at once; the retries it otherwise makes are play requests, which the checks drop.
            app.settings2.AppSettings.Companion.set(app.settings2.AppSettings.companion, app.settings2.AppSettings.RetryVideo, -1);
            PlayerActivity activity = TestViews.player("Gone HD", null, null);
            awaitDialog(activity.getString(R.string.retry_stream));
            assertEquals(broken, activity.player.url);
            assertFalse(activity.player.isActive());
        }
    }

    /** The dialog showing text, once the engine's answer came through the main looper. */
    static Dialog awaitDialog(String text) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && TestViews.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog shows " + text);
    }

    @Test
    public void anUnknownChannelClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("channel", "No such channel");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(activity.player.isActive());
    }
}
