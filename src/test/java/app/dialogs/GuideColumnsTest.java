package app.dialogs;

import app.TestViews;
import static app.TestViews.key;
import static app.TestViews.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static studio.daldefen.ottnavigator.LiveSectionTest.await;
import static studio.daldefen.ottnavigator.LiveSectionTest.find;
import static studio.daldefen.ottnavigator.LiveSectionTest.run;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Program;
import app.playlist.ChannelSync;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.LocalMediaServer;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.VerticalGridOttView;

/**
 * With a playlist and its guide loaded, the home Guide tile on a wide screen shows
 * the guide in four columns: a category picked lists its channels, a channel its programmes with
 * their times, and a past programme plays from the channel's catch-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class GuideColumnsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void guideTileListsCategoriesChannelsAndProgrammes() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        Scheduler.started = false;
        studio.daldefen.ottnavigator.AppState.sessionLiveData.k(null); // no guide load under way
        File root = dir.getRoot();
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT);
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Files.write(new File(root, "list.m3u").toPath(), String.join("\n",
                    "#EXTM3U url-tvg=\"" + server.url() + "/guide.xml\"",
                    "#EXTINF:-1 tvg-id=\"one\" group-title=\"News\",One News", "http://127.0.0.1:1/one.m3u8",
                    "#EXTINF:-1 tvg-id=\"two\" catchup=\"default\" catchup-days=\"2\" catchup-source=\""
                            + server.url() + "/arch/two.m3u8?s=${start}\" group-title=\"Sport\",Two Sport",
                    "http://127.0.0.1:1/two.m3u8", "").getBytes(StandardCharsets.UTF_8));
            StringBuilder guide = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
            for (String id : new String[] {"one", "two"}) {
                guide.append("<programme start=\"" + xmltv.format(new Date(now - 7_200_000L)) + "\" stop=\""
                        + xmltv.format(new Date(now - 1_800_000L)) + "\" channel=\"" + id + "\"><title>Earlier "
                        + id + "</title></programme>\n<programme start=\"" + xmltv.format(new Date(now - 1_800_000L))
                        + "\" stop=\"" + xmltv.format(new Date(now + 1_800_000L)) + "\" channel=\"" + id
                        + "\"><title>Now " + id + "</title></programme>\n");
            }
            Files.write(new File(root, "guide.xml").toPath(), guide.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8));
            Catalog.ProviderEntry entry = TestViews.addPlaylist("List", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();
            // The guide loads before the start: once the start's checks have failed, none loads a first time.
            app.catalog.EpgLoader.getLoadState(true);
            run(1000);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            run(500);
            tile(main.getWindow().getDecorView(), "Guide").getHolder().performClick();
            run(1000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View guideView = dialog.getWindow().getDecorView();
            await(guideView, "One News");
            List<View> columns = new ArrayList<>();
            columns(guideView, columns);
            assertEquals("four columns", 4, columns.size());

            // Back shows the categories; a category picked lists its channels.
            key(dialog, KeyEvent.KEYCODE_BACK);
            await(guideView, "Sport").performClick();
            for (int i = 0; i < 50 && (find(guideView, "One News") != null || find(guideView, "Two Sport") == null); i++) {
                run(100);
            }
            assertNull(find(guideView, "One News"));
            assertNotNull(find(guideView, "Two Sport"));

            // The channel's programmes with their start times.
            String clock = app.settings.TimeFormatter.formatClock(now - 7_200_000L, app.settings.TimeFormatter.twelveHour);
            assertNotNull(await(guideView, clock + "  Earlier two"));
            assertNotNull(find(guideView, app.settings.TimeFormatter.formatClock(now - 1_800_000L,
                    app.settings.TimeFormatter.twelveHour) + "  Now two"));

            // Right moves into the programmes; a past one plays from the channel's catch-up.
            key(dialog, KeyEvent.KEYCODE_DPAD_RIGHT);
            await(guideView, clock + "  Earlier two").performClick();
            Intent started = null;
            for (int i = 0; i < 50 && started == null; i++) {
                run(100);
                started = shadowOf(main).getNextStartedActivity();
            }
            assertEquals("two sport", started.getStringExtra("channel"));
            assertEquals("Earlier two", ((Program) started.getSerializableExtra("show")).title);
        }
    }

    static void columns(View view, List<View> out) {
        if (view instanceof VerticalGridOttView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                columns(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
