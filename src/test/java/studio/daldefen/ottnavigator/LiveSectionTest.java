package studio.daldefen.ottnavigator;

import app.TestViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.playlist.ChannelSync;
import app.provider.ValueFactory;
import app.settings2.AppSettings;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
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
 * The live section opens on the categories; Back leaves an empty category; the 18+ one asks for the PIN; a long press
 * opens a category's menu; a category lists its channels; a channel picked asks the player for it; the
 * description pane, once hidden, shows the same category again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSectionTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void categoryThenChannelAsksThePlayer() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n", "#EXTM3U",
                "#EXTINF:-1 group-title=\"News\",One News", "http://127.0.0.1:1/one.ts",
                "#EXTINF:-1 group-title=\"Sport\",Two Sport", "http://127.0.0.1:1/two.ts",
                "#EXTINF:-1 group-title=\"Sport\",Three Sport", "http://127.0.0.1:1/three.ts",
                "#EXTINF:-1 group-title=\"Adult\",Night Show", "http://127.0.0.1:1/night.ts", "")
                .getBytes(StandardCharsets.UTF_8));
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Catalog.ProviderEntry entry = TestViews.addPlaylist("List", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();
        }
        // a parental PIN is set, as Settings > Other > Parental control PIN stores it
        AppSettings.Companion.applyValues(Collections.singletonMap(AppSettings.ChannelRestrictCode, "1357"), true);
        ParentalControl.pinCode = new N4.f_2(new ValueFactory(15));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(300);
        main.currentFragment().showOverview();
        View screen = main.getWindow().getDecorView();
        await(screen, "Favourite channels").performClick(); // none yet: no row to take the focus
        run(300);
        main.onBackPressed(); // back to the categories
        await(screen, "Adult").performClick(); // the 18+ category asks for the PIN first
        run(300);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.message_enter_code)));
        assertNull(find(screen, "Night Show"));
        // a long press on a category opens its menu
        ShadowDialog.getLatestDialog().dismiss();
        Thread.sleep(1000); // the list takes no long presses in the second after a click
        await(screen, "Sport").performLongClick();
        run(300);
        assertNotNull(app.TestViews.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.rename)));
        ShadowDialog.getLatestDialog().dismiss();
        await(screen, "Sport").performClick();
        View row = (View) await(screen, "Three Sport").getParent();
        assertNull(find(screen, "One News"));
        Thread.sleep(1000); // the list takes no clicks in its first second
        row.performClick();
        run(300);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("three sport", started.getStringExtra("channel"));
        // The start's integrity checks have failed by now (as they do in this build): the player
        // drops the request, and nothing plays.
        assertTrue(Scheduler.delayScheduled);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        assertNull(player.host.channel);
        assertFalse(player.player.isActive());
    }

    /** The list's description pane, hidden while nothing is selected, shows the same category again. */
    @Test
    public void hiddenDescriptionShowsTheSameItemAgain() {
        studio.daldefen.ottnavigator.ui.views.ShowDescriptionView pane =
                new studio.daldefen.ottnavigator.ui.views.ShowDescriptionView(org.robolectric.RuntimeEnvironment.getApplication());
        app.guide.Category sport = new app.guide.Category("sport", "Sport");
        pane.bind(sport, null, false, false);
        pane.hide();
        pane.bind(sport, null, false, false);
        assertEquals(View.VISIBLE, pane.getVisibility());
    }

    public static void run(long ms) throws InterruptedException {
        // the main looper's clock keeps pace with the background threads' real time
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** The view showing text once the main looper has run the background work's results (up to 5 s). */
    public static TextView await(View root, String text) throws InterruptedException {
        for (int i = 0; i < 50 && find(root, text) == null; i++) {
            run(100);
        }
        return find(root, text);
    }

    /** The text view showing text, shown on the screen. */
    public static TextView find(View view, String text) {
        return app.TestViews.find(view, v -> v.isShown() && text.contentEquals(v.getText()));
    }
}
