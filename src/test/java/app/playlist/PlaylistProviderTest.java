package app.playlist;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalMediaServer;

/** A plain M3U playlist entry, as the editor saves it, loads its channels and categories. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistProviderTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playlistEntryLoadsChannelsWithGroupsAndStreams() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        File root = dir.getRoot();
        Files.write(new File(root, "list.m3u").toPath(), String.join("\n",
                "#EXTM3U",
                "#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One News",
                "http://127.0.0.1:1/live/one.m3u8",
                "#EXTINF:-1 group-title=\"Sport\",Two Sport",
                "http://127.0.0.1:1/live/two.ts",
                "").getBytes(StandardCharsets.UTF_8));
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Catalog.ProviderEntry entry = TestViews.addPlaylist("My list", server.url() + "/list.m3u");

            new ChannelSync(null, true, true, entry, 0).run();

            List<Channel> channels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
            assertEquals(2, channels.size());
            Channel one = ChannelRepository.findChannel(Scheduler.loader, "One News");
            Channel two = ChannelRepository.findChannel(Scheduler.loader, "Two Sport");
            assertNotNull(one);
            assertNotNull(two);
            assertEquals("News", one.category.name);
            assertEquals("Sport", two.category.name);
            assertEquals("http://127.0.0.1:1/live/one.m3u8", one.streamUrl);
            assertEquals("http://127.0.0.1:1/live/two.ts", two.streamUrl);
            assertEquals(entry.id, one.channelNumber);
        }
    }
}
