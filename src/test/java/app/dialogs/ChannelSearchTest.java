package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.defaults.Catalog;
import app.guide.Channel;
import app.playlist.ChannelSync;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;
import studio.daldefen.ottnavigator.MainActivity;

/**
 * The search dialog finds a loaded channel by the typed words in any order and case, and not a
 * channel that lacks one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSearchTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void typedWordsFindTheChannelInAnyOrderAndCase() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n", "#EXTM3U",
                "#EXTINF:-1 group-title=\"News\",One News", "http://127.0.0.1:1/one.ts",
                "#EXTINF:-1 group-title=\"Sport\",Two Sport HD", "http://127.0.0.1:1/two.ts", "")
                .getBytes(StandardCharsets.UTF_8));
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_playlist", "List",
                    Catalog.findProvider(Catalog.INSTANCE, "_playlist"));
            entry.url = server.url() + "/list.m3u";
            entry.enabled = true;
            Catalog.add(entry);
            new ChannelSync(null, true, true, entry, 0).run();
        }

        SearchDialog search = new SearchDialog(activity, Collections.singletonList("sport TWO"),
                false, false, false, null, null, 0);
        List<Object> live = await(search);
        assertEquals(1, live.size());
        // The quality suffix ("HD") may be folded away by the channel-name settings.
        assertTrue(((Channel) live.get(0)).title.startsWith("Two Sport"));

        search.runSearch(Collections.singletonList("two news"), true);
        assertNull("no channel has both words", await(search));
    }

    /** Runs the main looper while the dialog's search threads work, then gives its live results. */
    private static List<Object> await(SearchDialog search) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return search.resultsByCategory.get("live");
    }
}
