package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalMediaServer;

/** The VOD player: the screen hands the launch intent's vod_url to its engine. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void playsVodUrlFromTheIntent() throws Exception {
        File root = dir.getRoot();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            String url = server.url() + "/vod/movie.mp4"; // opened, not decoded
            new File(root, "vod").mkdirs();
            Files.writeString(new File(root, "vod/movie.mp4").toPath(), "MP4");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                    .putExtra("vod_title", "A film").putExtra("vod_url", url).putExtra("vod_name", "A film");
            VodPlayActivity activity = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();

            l2.V_2 engine = activity.playController.player;
            assertEquals(url, engine.getCurrentMediaItem().localConfiguration.uri.toString());
            assertEquals(3, engine.h()); // ready
            assertTrue(engine.l());
        }
    }
}
