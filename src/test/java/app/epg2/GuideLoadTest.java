package app.epg2;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.guide.Program;
import app.playlist.ChannelSync;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;

/**
 * The guide named by the playlist's url-tvg is loaded and gives a channel's current programme;
 * reminders of its programmes come due.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideLoadTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playlistGuideGivesTheCurrentProgramme() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        Scheduler.started = false;
        studio.daldefen.ottnavigator.AppState.sessionLiveData.k(null); // no guide load left by an earlier test
        File root = dir.getRoot();
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT);
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        String before = xmltv.format(new Date(now - 7_200_000L));
        String start = xmltv.format(new Date(now - 1_800_000L));
        String end = xmltv.format(new Date(now + 1_800_000L));
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Files.write(new File(root, "list.m3u").toPath(), String.join("\n",
                    "#EXTM3U url-tvg=\"" + server.url() + "/guide.xml\"",
                    "#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One News",
                    "http://127.0.0.1:1/live/one.m3u8",
                    "").getBytes(StandardCharsets.UTF_8));
            Files.write(new File(root, "guide.xml").toPath(), String.join("\n",
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                    "<tv>",
                    "<channel id=\"one.tv\"><display-name>One News</display-name></channel>",
                    "<programme start=\"" + before + "\" stop=\"" + start + "\" channel=\"one.tv\"><title>Morning Show</title></programme>",
                    "<programme start=\"" + start + "\" stop=\"" + end + "\" channel=\"one.tv\"><title>Evening News</title></programme>",
                    "</tv>", "").getBytes(StandardCharsets.UTF_8));
            Catalog.ProviderEntry entry = TestViews.addPlaylist("My list", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();

            // The app asks for a guide load this way: the state, then the UiTask that builds EpgLoader.
            GuideSettings state = app.catalog.EpgLoader.getLoadState(true);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

            Channel one = ChannelRepository.findChannel(Scheduler.loader, "One News");
            Program program = ChannelRepository.currentProgram(Scheduler.loader, one, false, 0L, 0);
            assertNotNull(String.valueOf(state.tags), program);
            assertEquals("Evening News", program.title);

            // two reminders of it that began in the last minutes: each comes due, one a call
            String channelId = program.toEvent().channelId;
            Scheduler.renderer.apply(new Program(new app.cache.io.ConfigHolder(now - 120_000L, now, channelId)), false);
            Scheduler.renderer.apply(new Program(new app.cache.io.ConfigHolder(now - 60_000L, now, channelId)), false);
            assertNotNull(Scheduler.renderer.next());
            assertNotNull("the second waits for the next call", Scheduler.renderer.next());
        }
    }
}
