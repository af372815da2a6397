package app.dialogs;

import app.TestViews;
import static app.TestViews.click;
import static app.TestViews.findStart;
import static app.TestViews.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import app.defaults.Catalog;
import app.guide.Channel;
import app.playlist.ChannelSync;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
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
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;

/**
 * The search dialog finds a loaded channel by the typed words in any order and case, and not a
 * channel that lacks one of them; the home menu's Search tile takes typed words and lists the
 * matching channels and archive programmes, or the hint that nothing was found.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSearchTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void typedWordsFindTheChannelInAnyOrderAndCase() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n", "#EXTM3U",
                "#EXTINF:-1 group-title=\"News\",One News", "http://127.0.0.1:1/one.ts",
                "#EXTINF:-1 group-title=\"Sport\",Two Sport HD", "http://127.0.0.1:1/two.ts", "")
                .getBytes(StandardCharsets.UTF_8));
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Catalog.ProviderEntry entry = TestViews.addPlaylist("List", server.url() + "/list.m3u");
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

    @Test
    public void searchTileTakesTypedWordsAndListsChannelsAndArchiveProgrammes() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        app.catalog.Scheduler.started = false;
        Catalog.providers.clear();
        studio.daldefen.ottnavigator.AppState.sessionLiveData.k(null); // no guide loaded yet
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT);
        long now = System.currentTimeMillis();
        try (LocalMediaServer server = new LocalMediaServer(dir.getRoot())) {
            Files.write(new File(dir.getRoot(), "list.m3u").toPath(), String.join("\n",
                    "#EXTM3U url-tvg=\"" + server.url() + "/guide.xml\"",
                    "#EXTINF:-1 tvg-id=\"one\" catchup=\"shift\" catchup-days=\"2\" group-title=\"News\",Arch One",
                    "http://127.0.0.1:1/one.ts", "").getBytes(StandardCharsets.UTF_8));
            Files.write(new File(dir.getRoot(), "guide.xml").toPath(), ("<tv><channel id=\"one\"/>"
                    + "<programme start=\"" + xmltv.format(new Date(now - 7_200_000L)) + "\" stop=\""
                    + xmltv.format(new Date(now - 1_800_000L)) + "\" channel=\"one\"><title>Morning Show</title></programme>"
                    + "</tv>").getBytes(StandardCharsets.UTF_8));
            Catalog.ProviderEntry entry = TestViews.addPlaylist("Guided", server.url() + "/list.m3u");
            new ChannelSync(null, true, true, entry, 0).run();
            app.catalog.EpgLoader.getLoadState(true);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(findStart(activity.getWindow().getDecorView(), "Search"));
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        View query = search.findViewById(R.id.search_path);
        assertTrue("the query field shows without speech recognition", query.isShown());
        query.performClick(); // it opens the text input
        ShadowLooper.idleMainLooper();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.search_input);
        input.setText("one");
        settle(30);
        assertNotNull("the typed words list the channel", findStart(search, "Arch One \u2014"));
        input.setText("morning");
        settle(30);
        assertNotNull("and its archive programme", findStart(search, "Morning Show \u2014"));
        input.setText("zzzqqq");
        settle(30);
        assertTrue("no match: the hint shows", search.findViewById(R.id.search_empty_hint).isShown());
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

    /** The voice search's label of the heard words is laid out one average character wider than its text. */
    @Test
    public void heardWordsLabelIsWidenedByOneCharacter() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.widget.TextView plain = new android.widget.TextView(context);
        android.widget.TextView label = new studio.daldefen.ottnavigator.ui.views.OutlineTextView(context, null);
        int wide = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (android.widget.TextView view : new android.widget.TextView[] {plain, label}) {
            view.setLayoutParams(new android.view.ViewGroup.LayoutParams(-2, -2)); // wrap_content
            view.setText("news at nine");
            view.measure(wide, free);
        }
        assertTrue(plain.getMeasuredWidth() + " " + label.getMeasuredWidth(), label.getMeasuredWidth() > plain.getMeasuredWidth());
    }
}
