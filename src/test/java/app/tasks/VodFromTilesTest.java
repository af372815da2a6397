package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.actions.DialogCallback;
import app.catalog.WatchHistory;
import app.defaults.Catalog;
import app.settings2.AppSettings;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayActivity;

/**
 * VOD from the home tiles with an Xtream-style provider: the Movies, Series and VOD tiles show once
 * the catalogue loads; the VOD screen lists the provider's movies by category and its series by
 * season; a movie's details show its plot and play it in the VOD player (its info answers 404),
 * which keeps where it stopped, and after the VOD lists reload it resumes there from its list and
 * the Movies tile; from the Series tile a series' details offer its seasons, a row of episodes
 * each, and an episode picked plays.
 */
@RunWith(RobolectricTestRunner.class)
public class VodFromTilesTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView) {
                texts.add(String.valueOf(((TextView) v).getText()));
            } else if (v instanceof DialogCallback.HomeItemView && v.isShown()) {
                texts.add(String.valueOf(((DialogCallback.HomeItemView) v).getTitle().getText()));
            }
        }
        return texts;
    }

    /** Clicks the card or tile showing text, as a touch on it does, and lets the screen load. */
    private static void open(Activity activity, String text) throws InterruptedException {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View v : views) {
            View target = v instanceof DialogCallback.HomeItemView && text.contentEquals(((DialogCallback.HomeItemView) v).getTitle().getText())
                    ? ((DialogCallback.HomeItemView) v).getHolder()
                    : v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null;
            while (target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            if (target != null) {
                target.performClick();
                settle(2500);
                return;
            }
        }
        throw new AssertionError("nothing to click shows " + text + ": " + texts(activity));
    }

    private void serve(File root, String query, String json) throws Exception {
        Files.write(new File(root, "player_api.php_username=user&password=pass" + query).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void moviesAndSeriesFromTheTilesPlayInTheVodPlayerAndKeepTheirPosition() throws Exception {
        // as in a new process: nothing loaded yet
        app.live.player.BitFlags.flags = 0;
        app.catalog.Scheduler.loader.loaded = false;
        app.catalog.Scheduler.sorter.lastRefresh = 0;
        app.catalog.ChildModeGuard.cached = null;
        // a phone, with the user's choices: details before playing, the app's own VOD player
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        java.lang.reflect.Field known = N4.f_2.class.getDeclaredField("value"); // read once per process
        known.setAccessible(true);
        known.set(app.settings.NetworkFlags.deviceInfo25, Boolean.TRUE);
        AppSettings.Companion.set(AppSettings.companion, AppSettings.VodWPreview, true);
        AppSettings.Companion.set(AppSettings.companion, AppSettings.VodPlayer, "internal");
        File root = dir.getRoot();
        serve(root, "", "{\"user_info\":{\"username\":\"user\",\"password\":\"pass\",\"auth\":\"1\",\"status\":\"Active\"}}");
        serve(root, "&action=get_live_categories", "[{\"category_id\":\"1\",\"category_name\":\"News\"}]");
        serve(root, "&action=get_live_streams", "[{\"name\":\"One\",\"stream_id\":1,\"category_id\":\"1\"}]");
        serve(root, "&action=get_vod_categories", "[{\"category_id\":\"7\",\"category_name\":\"Action\"}]");
        serve(root, "&action=get_vod_streams",
                "[{\"name\":\"Big Chase\",\"stream_id\":201,\"category_id\":\"7\",\"container_extension\":\"mp4\",\"plot\":\"Cars race.\"}]");
        serve(root, "&action=get_series_categories", "[{\"category_id\":\"8\",\"category_name\":\"Drama\"}]");
        serve(root, "&action=get_series", "[{\"name\":\"Long Story\",\"series_id\":301,\"category_id\":\"8\"}]");
        serve(root, "&action=get_series_info&series_id=301", "{\"info\":{\"name\":\"Long Story\"},\"episodes\":{"
                + "\"1\":[{\"id\":\"401\",\"episode_num\":1,\"title\":\"Pilot\",\"container_extension\":\"mp4\",\"season\":1}],"
                + "\"2\":[{\"id\":\"402\",\"episode_num\":1,\"title\":\"Return\",\"container_extension\":\"mp4\",\"season\":2}]}}");
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Catalog.ProviderEntry entry = new Catalog.ProviderEntry("_xc", "My xtream", Catalog.findProvider(Catalog.INSTANCE, "_xc"));
            entry.url = server.url();
            entry.login = "user";
            entry.password = "pass";
            entry.enabled = true;
            Catalog.add(entry);
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 100 && !texts(main).contains("VOD"); i++) {
                settle(100);
            }
            assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Movies", "Series", "VOD")));

            open(main, "VOD");
            open(main, "My xtream");
            open(main, "Movies");
            open(main, "Action");
            open(main, "Big Chase");
            Dialog details = ShadowDialog.getLatestDialog();
            assertTrue(details.isShowing());
            assertTrue("its plot", app.TestViews.text(details.getWindow().getDecorView()).contains("Cars race."));
            details.findViewById(R.id.action_change_number).performClick(); // its play button
            settle(1000);
            Intent play = Shadows.shadowOf(main).getNextStartedActivity();
            assertNotNull(play);
            String url = server.url() + "/movie/user/pass/201.mp4";
            assertEquals(url, play.getStringExtra("vod_url"));

            ActivityController<VodPlayActivity> player = Robolectric.buildActivity(VodPlayActivity.class, play).setup();
            l2.V_2 engine = player.get().playController.player;
            assertEquals(url, engine.getCurrentMediaItem().localConfiguration.uri.toString());
            engine.u(45000L);
            player.pause().stop().destroy();
            settle(1000);
            assertEquals(45, WatchHistory.entries.get(0).position);
            // the VOD lists reload (Settings > Media player > Reload); played again from the list still open and
            // from the Movies tile, Big Chase resumes where it stopped
            app.catalog.Scheduler.sorter.refreshAll(true);
            settle(3000);
            for (String tile : new String[] {null, "Movies"}) {
                if (tile != null) {
                    for (int i = 0; i < 5 && !texts(main).contains("VOD"); i++) {
                        main.onBackPressed();
                        settle(300);
                    }
                    open(main, tile);
                    open(main, "Action");
                }
                open(main, "Big Chase");
                ShadowDialog.getLatestDialog().findViewById(R.id.action_change_number).performClick();
                settle(1000);
                player = Robolectric.buildActivity(VodPlayActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
                settle(1000);
                assertTrue(player.get().playController.player.getCurrentPosition() >= 40000);
                player.pause().stop().destroy();
                settle(500);
            }

            for (int i = 0; i < 5 && !texts(main).contains("VOD"); i++) {
                main.onBackPressed(); // back to the home tiles
                settle(300);
            }
            open(main, "VOD");
            open(main, "My xtream");
            open(main, "Series");
            open(main, "Drama");
            open(main, "Long Story");
            assertTrue(texts(main).containsAll(List.of("Season 1", "Season 2")));
            open(main, "Season 1");
            assertTrue(texts(main).contains("Pilot"));

            for (int i = 0; i < 8 && !texts(main).contains("VOD"); i++) {
                main.onBackPressed(); // the Series tile: the series' details offer its seasons
                settle(300);
            }
            open(main, "Series");
            open(main, "Drama");
            open(main, "Long Story");
            assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.bfav_alb_ch).getVisibility());
            ShadowDialog.getLatestDialog().findViewById(R.id.bfav_alb_ch).performClick(); // a row of episodes a season
            settle(500);
            Dialog rows = ShadowDialog.getLatestDialog();
            ViewGroup seasons = rows.findViewById(R.id.rows_container);
            assertEquals(2, seasons.getChildCount());
            View pilot = ((ViewGroup) ((ViewGroup) seasons.getChildAt(0)).getChildAt(0)).getChildAt(0);
            pilot.getOnFocusChangeListener().onFocusChange(pilot, true);
            assertEquals("Season 1", ((TextView) rows.findViewById(R.id.rows_title)).getText().toString());
            pilot.performClick();
            settle(1000);
            assertEquals("Pilot", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("vod_title")); // in the VOD player
        }
    }

    @Test
    public void historyTakesTheNextPartAndHideDropsOnlyThatEntry() {
        app.catalog.CatalogManager manager = app.catalog.Scheduler.sorter;
        manager.entries = new ArrayList<>();
        vod.parser.CatalogItem film = new vod.parser.CatalogItem(null, app.guide.ItemType.Folder);
        for (int part = 1; part <= 2; part++) {
            vod.parser.CatalogItem item = new vod.parser.CatalogItem(film, app.guide.ItemType.Video);
            item.providerId = 1;
            item.config.title = "Big Chase";
            item.config.part = part;
            film.children.add(item);
        }
        manager.updateHistory(film.children.get(0)); // part 1 watched: part 2 is suggested next
        assertEquals(2, manager.entries.size());
        assertEquals(1, manager.entries.get(0).part);
        assertEquals(2, manager.entries.get(1).part);
        new ActionTask2(film.children.get(0), 3).c(); // Hide, in the Suggest row's menu of part 1
        assertEquals(1, manager.entries.size());
        assertEquals(2, manager.entries.get(0).part);
    }
}
