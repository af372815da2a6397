package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VOD player: the screen hands the launch intent's vod_url to its engine. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayActivityTest {
    @Test
    public void playsVodUrlFromTheIntent() {
        String url = "http://127.0.0.1:9/vod/movie.mp4"; // never fetched: the engine decodes nothing
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                .putExtra("vod_title", "A film").putExtra("vod_url", url).putExtra("vod_name", "A film");
        VodPlayActivity activity = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();

        l2.V_2 engine = activity.playController.player;
        assertEquals(url, engine.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(3, engine.h()); // ready
        assertTrue(engine.l());
    }
}
