package app.live.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;
import app.TestViews;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.guide.Channel;
import app.settings.NetworkFlags;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;

/**
 * Entries made in the provider editor, through its fields' input dialogs, load as they are saved:
 * an M3U link and then an Xtream account load their channels by category, and a link that answers
 * 404 or a refused Xtream login shows the failure in the load log.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderEditorLoadTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void editorEntriesLoadAndTheLogTellsHowTheLoadEnded() throws Exception {
        BitFlags.flags = 0; // static app state starts empty, as in a new process
        for (Channel old : new ArrayList<>(Scheduler.loader.index.channels.values())) {
            Scheduler.loader.removeChannel(old);
        }
        // The device has a working network (a reload of one playlist waits for one).
        ConnectivityManager network = (ConnectivityManager) NetworkFlags.connectivityManager.getValue();
        NetworkCapabilities capabilities = network.getNetworkCapabilities(network.getActiveNetwork());
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
        File root = dir.getRoot();
        write(root, "list.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"News\",Editor News\nhttp://127.0.0.1:1/a.ts\n");
        String auth = "player_api.php_username=xuser&password=xpass";
        write(root, auth, "{\"user_info\":{\"username\":\"xuser\",\"auth\":\"1\",\"status\":\"Active\",\"max_connections\":1}}");
        write(root, auth + "&action=get_live_categories", "[{\"category_id\":\"10\",\"category_name\":\"Films\"}]");
        write(root, "player_api.php_username=xuser&password=wrong", "{\"user_info\":{\"auth\":0}}");
        write(root, auth + "&action=get_live_streams", "[{\"name\":\"Cinema One\",\"stream_id\":201,\"category_id\":\"10\"}]");
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();

            String log = save(edit(main, "_playlist", server.url() + "/missing.m3u", null, null));
            assertTrue(log, log.contains("HTTP 404") && log.contains(main.getString(2131952567)));

            log = save(edit(main, "_playlist", server.url() + "/list.m3u", null, null));
            assertEquals(log, "News", ChannelRepository.findChannel(Scheduler.loader, "Editor News").category.name);

            log = save(edit(main, "_xc", server.url(), "xuser", "wrong")); // the panel refuses the login
            assertTrue(log, log.contains(main.getString(2131952567)));

            log = save(edit(main, "_xc", server.url(), "xuser", "xpass"));
            Channel cinema = ChannelRepository.findChannel(Scheduler.loader, "Cinema One");
            assertNotNull(log, cinema);
            assertEquals("Films", cinema.category.name);
        }
    }

    private static void write(File root, String name, String body) throws Exception {
        Files.write(new File(root, name).toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the editor for a new entry of the template, as the playlists dialog does, and fills its fields. */
    private static Activity edit(Activity main, String template, String url, String login, String password) {
        ProviderActivity.Launcher.launch(main, Catalog.findProvider(Catalog.INSTANCE, template), null, null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(ProviderActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        fill(editor, R.id.url_value, url);
        fill(editor, R.id.login_value, login);
        fill(editor, R.id.password_value, password);
        return editor;
    }

    private static void fill(Activity editor, int field, String value) {
        if (value == null) {
            return;
        }
        editor.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        TestViews.type(value);
    }

    /** Saves the entry and returns the load log once it shows its close button. */
    private static String save(Activity editor) throws Exception {
        editor.findViewById(R.id.save_button).performClick();
        Dialog log = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && log.findViewById(2131427681).getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return String.valueOf(((TextView) log.findViewById(2131427682)).getText());
    }
}
