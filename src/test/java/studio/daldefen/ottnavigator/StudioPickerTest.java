package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import app.TestViews;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;

/**
 * The studio's channel picker: typed words list the channels; once the start's checks have failed
 * (as they do in this build) a picked one is dropped, as every play request is.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioPickerTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void typedWordsListChannelsAndThePickIsDropped() throws Exception {
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            new File(root, "live").mkdirs();
            Files.writeString(new File(root, "live/two.ts").toPath(), "TS");
            Files.writeString(new File(root, "list.m3u").toPath(), "#EXTM3U\n"
                    + "#EXTINF:-1 group-title=\"News\",One News\n" + server.url() + "/live/one.ts\n"
                    + "#EXTINF:-1 group-title=\"Sport\",Two Sport\n" + server.url() + "/live/two.ts\n");
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Studio", server.url() + "/list.m3u");
            app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
            new app.playlist.ChannelSync(null, true, true, entry, 0).run();

            // Opened with no channel, the studio asks for one.
            StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            picker.findViewById(R.id.search_path).performClick();
            ShadowLooper.idleMainLooper();
            EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.search_input);
            input.setText("two");
            TestViews.settle(30);
            View row = TestViews.findStart(picker, "Two Sport");
            assertNotNull("the typed word lists the channel", row);
            for (int i = 0; i < 300 && !Scheduler.delayScheduled; i++) {
                TestViews.settle(1); // the start's checks run
            }
            TestViews.click(row);
            assertTrue(studio.players.isEmpty());
        }
    }
}
