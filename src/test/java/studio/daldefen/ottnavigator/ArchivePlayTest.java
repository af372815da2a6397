package studio.daldefen.ottnavigator;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.guide.Program;
import app.live.player.BitFlags;
import app.playlist.ChannelSync;
import app.player.SurfacePlayer;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;

/** Catch-up: a past programme of a playlist channel plays from the address its catch-up template makes; seeking back on the live channel plays its archive. */
@RunWith(RobolectricTestRunner.class)
public class ArchivePlayTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playsAPastProgrammeFromTheCatchupSource() throws Exception {
        BitFlags.flags = 0;
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String live = server.url() + "/live/one.ts";
            for (String stream : new String[] {"live", "arch"}) {
                new File(root, stream).mkdirs();
                Files.writeString(new File(root, stream + "/one.ts").toPath(), "TS");
            }
            String source = server.url() + "/arch/one.ts?start={utc}&end={utcend}&d=${duration}";
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n#EXTINF:-1 catchup=\"default\" catchup-days=\"3\""
                    + " catchup-source=\"" + source + "\" group-title=\"News\",One HD\n" + live + "\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            List<Channel> channels = entry.provider.getItems();
            assertEquals(1, channels.size());
            Scheduler.loader.replace(channels, false);

            // A programme that ended an hour ago: inside the free 72 h archive window.
            int now = (int) (System.currentTimeMillis() / 1000);
            int start = now - 7200, end = now - 3600;
            Program show = new Program("Evening news", start, end, "One HD");
            PlayerActivity activity = TestViews.player("One HD", show, null);

            assertFalse(activity.isFinishing());
            assertTrue(activity.host.isArchive());
            SurfacePlayer engine = (SurfacePlayer) activity.player;
            assertEquals(server.url() + "/arch/one.ts?start=" + start + "&end=" + end + "&d=3600",
                    engine.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }

    @Test
    public void seekingBackOnALiveChannelPlaysTheProgrammeOnAirFromItsArchive() throws Exception {
        BitFlags.flags = 0;
        Scheduler.started = false;
        AppState.sessionLiveData.k(null); // no guide load under way, as in a new process
        File root = dir.getRoot();
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT);
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        long start = System.currentTimeMillis() / 60000L * 60000L - 1_800_000L;
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String live = server.url() + "/live/shift.ts";
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/shift.ts").toPath(), "TS");
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U url-tvg=\"" + server.url() + "/guide.xml\"\n"
                    + "#EXTINF:-1 tvg-id=\"s\" catchup=\"shift\" catchup-days=\"2\" group-title=\"News\",Shift HD\n" + live + "\n");
            Files.writeString(new File(root, "guide.xml").toPath(), "<tv><channel id=\"s\"><display-name>Shift HD</display-name></channel>"
                    + "<programme start=\"" + xmltv.format(new Date(start)) + "\" stop=\"" + xmltv.format(new Date(start + 3_600_000L))
                    + "\" channel=\"s\"><title>On air</title></programme></tv>");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Test", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();
            app.catalog.EpgLoader.getLoadState(true);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            PlayerActivity activity = TestViews.player("Shift HD", null, null);
            assertEquals(live, activity.player.url);
            // Back 10 s (the seek step): the programme on air plays from its archive, 10 s before now.
            activity.keyHandler.performAction(app.settings2.PlayerAction.QuickSeekBack20, null);
            for (int i = 0; i < 250 && !activity.host.isArchive(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue(activity.host.isArchive());
            assertTrue(activity.player.url, activity.player.url.startsWith(live + "?utc=" + start / 1000 + "&lutc="));
            long behind = System.currentTimeMillis() - start - activity.player.currentPosition();
            assertTrue(String.valueOf(behind), behind >= 10_000L && behind < 15_000L);
        }
    }
}
