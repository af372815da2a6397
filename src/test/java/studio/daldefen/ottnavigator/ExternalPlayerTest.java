package studio.daldefen.ottnavigator;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.settings2.AppSettings;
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
import server.LocalMediaServer;

/** With the external codec and VLC chosen, playing a channel hands its stream URL to VLC. */
@RunWith(RobolectricTestRunner.class)
public class ExternalPlayerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playingAChannelStartsTheChosenExternalPlayer() throws Exception {
        app.live.player.BitFlags.flags = 0;
        Scheduler.delayScheduled = false;
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String stream = server.url() + "/live/one.ts";
            Files.writeString(new File(root, "list.m3u").toPath(),
                    "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One HD\n" + stream + "\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            List<Channel> channels = entry.provider.getItems();
            Scheduler.loader.replace(channels, false);
            // Player settings: codec "external" (4), external player "vlc".
            AppSettings.Companion.set(AppSettings.companion, AppSettings.Codec, 4);
            AppSettings.Companion.set(AppSettings.companion, AppSettings.ExternalPlayer, "vlc");

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("channel", "One HD");
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();

            // The stream URL is resolved on the background scheduler, then the start is posted.
            Intent started = null;
            for (int i = 0; i < 100 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
                if (started == null) Thread.sleep(50);
            }
            assertNotNull("no external player started", started);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("org.videolan.vlc", started.getPackage());
            assertEquals(stream, started.getDataString());
            assertEquals("One HD", started.getStringExtra("title"));
        }
    }
}
