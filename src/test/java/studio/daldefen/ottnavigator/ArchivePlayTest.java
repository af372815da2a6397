package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.guide.Program;
import app.live.player.BitFlags;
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
import server.LocalMediaServer;

/** Catch-up: a past programme of a playlist channel plays from the address its catch-up template makes. */
@RunWith(RobolectricTestRunner.class)
public class ArchivePlayTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playsAPastProgrammeFromTheCatchupSource() throws Exception {
        BitFlags.flags = 0;
        Scheduler.delayScheduled = false;
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String live = server.url() + "/live/one.ts";
            String source = server.url() + "/arch/one.ts?start={utc}&end={utcend}&d=${duration}";
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n#EXTINF:-1 catchup=\"default\" catchup-days=\"3\""
                    + " catchup-source=\"" + source + "\" group-title=\"News\",One HD\n" + live + "\n");
            Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_playlist", "Test",
                    Catalog.findProvider(Catalog.INSTANCE, "_playlist"));
            entry.url = server.url() + "/list.m3u";
            entry.enabled = true;
            Catalog.add(entry);
            List<Channel> channels = entry.provider.getItems();
            assertEquals(1, channels.size());
            Scheduler.loader.replace(channels, false);

            // A programme that ended an hour ago: inside the free 72 h archive window.
            int now = (int) (System.currentTimeMillis() / 1000);
            int start = now - 7200, end = now - 3600;
            Program show = new Program("Evening news", start, end, "One HD");
            // The extras PlayerLaunchTask puts for an archive play.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("mode", false).putExtra("channel", "One HD").putExtra("show", show)
                    .putExtra("shift", 0).putExtra("flags", 0);
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();

            assertFalse(activity.isFinishing());
            assertTrue(activity.host.isArchive());
            SurfacePlayer engine = (SurfacePlayer) activity.player;
            assertEquals(server.url() + "/arch/one.ts?start=" + start + "&end=" + end + "&d=3600",
                    engine.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }
}
