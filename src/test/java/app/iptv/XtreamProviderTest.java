package app.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.playlist.ChannelSync;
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

/** An Xtream-style provider entry logs in through player_api.php and loads its live channels with categories. */
@RunWith(RobolectricTestRunner.class)
public class XtreamProviderTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private void serve(File root, String query, String json) throws Exception {
        Files.write(new File(root, "player_api.php_" + query).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void xtreamEntryLogsInAndLoadsLiveChannelsWithCategories() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        File root = dir.getRoot();
        String auth = "username=user&password=pass";
        serve(root, auth, "{\"user_info\":{\"username\":\"user\",\"password\":\"pass\",\"auth\":\"1\","
                + "\"status\":\"Active\",\"max_connections\":1,\"allowed_output_formats\":[\"ts\"]}}");
        serve(root, auth + "&action=get_live_categories",
                "[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sport\"}]");
        serve(root, auth + "&action=get_live_streams",
                "[{\"name\":\"One News\",\"stream_id\":101,\"category_id\":\"1\",\"epg_channel_id\":\"one.tv\",\"tv_archive\":0},"
                + "{\"name\":\"Two Sport\",\"stream_id\":102,\"category_id\":\"2\",\"tv_archive\":0}]");
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_xc", "My xtream",
                    Catalog.findProvider(Catalog.INSTANCE, "_xc"));
            entry.url = server.url();
            entry.login = "user";
            entry.password = "pass";
            entry.enabled = true;
            Catalog.add(entry);

            new ChannelSync(null, true, true, entry, 0).run();

            List<Channel> channels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
            assertEquals(2, channels.size());
            Channel one = ChannelRepository.findChannel(Scheduler.loader, "One News");
            Channel two = ChannelRepository.findChannel(Scheduler.loader, "Two Sport");
            assertNotNull(one);
            assertNotNull(two);
            assertEquals("News", one.category.name);
            assertEquals("Sport", two.category.name);
            assertEquals("101", one.streamUrl);
            assertEquals("102", two.streamUrl);
            assertEquals("one.tv", one.epgId);
            assertEquals(entry.id, one.channelNumber);
        }
    }
}
