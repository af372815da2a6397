package studio.daldefen.ottnavigator;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import app.actions.Bread;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.playlist.ChannelSync;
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
import server.LocalMediaServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Switching channels with the remote: d-pad up (bound to "Next" by default) plays the next channel,
 * OK opens the channel list, a digit plays the channel of that number.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerKeysTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void dpadUpPlaysTheNextChannel() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        Scheduler.delayScheduled = false;
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String one = server.url() + "/live/one.ts";
            String two = server.url() + "/live/two.ts";
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/one.ts").toPath(), "TS");
            Files.writeString(new File(root, "live/two.ts").toPath(), "TS");
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n"
                    + "#EXTINF:-1 group-title=\"News\",One HD\n" + one + "\n"
                    + "#EXTINF:-1 group-title=\"News\",Two HD\n" + two + "\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            List<Channel> channels = entry.provider.getItems();
            assertEquals(2, channels.size());
            Scheduler.loader.replace(channels, false);

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("channel", "One HD");
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            SurfacePlayer engine = (SurfacePlayer) activity.player;
            assertEquals(one, engine.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());

            // The remote's key as the framework delivers it: down, then up.
            key(activity, KeyEvent.KEYCODE_DPAD_UP);
            shadowOf(Looper.getMainLooper()).idle();

            engine = (SurfacePlayer) activity.player;
            assertEquals(two, engine.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
            assertSame(channels.get(1), activity.host.channel);
        }
    }

    /** OK opens the channel list of the current category; a row picked plays. */
    @Test
    public void okListPlaysThePickedChannel() throws Exception {
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            PlayerActivity activity = playNews(server, root);
            key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            Dialog list = ShadowDialog.getLatestDialog();
            View row = (View) LiveSectionTest.await(list.getWindow().getDecorView(), "One HD").getParent();
            assertNull(LiveSectionTest.find(list.getWindow().getDecorView(), "Three Sport"));
            Thread.sleep(1000); // the list takes no clicks in its first second
            row.performClick();
            LiveSectionTest.run(300);
            assertEquals(server.url() + "/live/one.ts", url(activity));
        }
    }

    /** A digit plays the channel of that number in the current category. */
    @Test
    public void digitPlaysTheNumberedChannel() throws Exception {
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            PlayerActivity activity = playNews(server, root);
            key(activity, KeyEvent.KEYCODE_1);
            // The number dialog opens behind the premium gate's rate: the user presses again.
            for (int i = 0; i < 12 && !(ShadowDialog.getLatestDialog() instanceof f.n_2); i++) {
                key(activity, KeyEvent.KEYCODE_1);
            }
            String one = server.url() + "/live/one.ts";
            for (int i = 0; i < 30 && !one.equals(url(activity)); i++) {
                LiveSectionTest.run(100); // the number shows for a second before it plays
            }
            assertEquals(one, url(activity));
        }
    }

    /** The player on Two HD of a News/Sport playlist, its streams served, the HUD hidden. */
    private static PlayerActivity playNews(LocalMediaServer server, File root) throws Exception {
        app.live.player.BitFlags.flags = 0;
        Scheduler.delayScheduled = false;
        for (Channel old : new java.util.ArrayList<>(Scheduler.loader.index.channels.values())) {
            Scheduler.loader.removeChannel(old); // the store starts empty, as in a new process
        }
        String one = server.url() + "/live/one.ts";
        String two = server.url() + "/live/two.ts";
        new File(root, "live").mkdirs();
        Files.writeString(new File(root, "live/one.ts").toPath(), "TS");
        Files.writeString(new File(root, "live/two.ts").toPath(), "TS");
        Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n"
                + "#EXTINF:-1 group-title=\"News\",One HD\n" + one + "\n"
                + "#EXTINF:-1 group-title=\"News\",Two HD\n" + two + "\n"
                + "#EXTINF:-1 group-title=\"Sport\",Three Sport\n" + server.url() + "/live/three.ts\n");
        Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
        new ChannelSync(null, true, true, entry, 0).run();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("channel", "two hd").putExtra("bread", (Parcelable) new Bread("news", "two hd"));
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        activity.setHudVisible(false);
        assertEquals(two, url(activity));
        return activity;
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
