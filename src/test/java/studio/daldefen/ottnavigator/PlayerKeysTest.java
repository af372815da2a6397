package studio.daldefen.ottnavigator;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import app.actions.Bread;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.playlist.ChannelSync;
import app.player.SurfacePlayer;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.LocalMediaServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The remote in the player: OK opens the channel list of the current category, a digit opens the
 * number entry, d-pad up (bound to "Next") asks for the next channel. Their picks are play requests,
 * which the start's checks drop in this build.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerKeysTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void keysOpenTheChannelListAndTheNumberEntry() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        for (Channel old : new java.util.ArrayList<>(Scheduler.loader.index.channels.values())) {
            Scheduler.loader.removeChannel(old); // the store starts empty, as in a new process
        }
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String two = server.url() + "/live/two.ts";
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/two.ts").toPath(), "TS");
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n"
                    + "#EXTINF:-1 group-title=\"News\",One HD\n" + server.url() + "/live/one.ts\n"
                    + "#EXTINF:-1 group-title=\"News\",Two HD\n" + two + "\n"
                    + "#EXTINF:-1 group-title=\"Sport\",Three Sport\n" + server.url() + "/live/three.ts\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();
            PlayerActivity activity = TestViews.player("two hd", null, new Bread("news", "two hd"));
            activity.setHudVisible(false);
            assertEquals(two, url(activity));
            Channel playing = activity.host.channel;

            key(activity, KeyEvent.KEYCODE_DPAD_UP);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(playing, activity.host.channel); // dropped

            key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            Dialog list = ShadowDialog.getLatestDialog();
            assertNotNull(LiveSectionTest.await(list.getWindow().getDecorView(), "One HD"));
            assertNull(LiveSectionTest.find(list.getWindow().getDecorView(), "Three Sport"));
            list.dismiss();

            // The number entry opens behind the premium gate's rate: the user presses again.
            for (int i = 0; i < 12 && !(ShadowDialog.getLatestDialog() instanceof f.n_2); i++) {
                key(activity, KeyEvent.KEYCODE_1);
            }
            assertTrue(ShadowDialog.getLatestDialog() instanceof f.n_2);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    static String url(PlayerActivity activity) {
        return ((SurfacePlayer) activity.player).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static void key(PlayerActivity activity, int code) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, code, 0));
    }
}
