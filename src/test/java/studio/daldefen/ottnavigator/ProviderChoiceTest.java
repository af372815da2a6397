package studio.daldefen.ottnavigator;

import static app.TestViews.find;
import static app.TestViews.settle;
import static app.TestViews.text;
import static app.TestViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import app.actions.DialogCallback;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.guide.Channel;
import app.settings.NetworkFlags;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.LocalMediaServer;

/**
 * A new user's way in: the Settings tile's "Choose provider" lists the build's servers; the first
 * (alpha.example:4000) is pointed at the local server by the JVM's proxy setting. A wrong password
 * shows the app's message and the login again; the right one loads the channels, and the home
 * screen shows the live and guide tiles. A second server logged in then loads its channels too.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderChoiceTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void chosenServerLogsInAndLoadsItsChannels() throws Exception {
        app.live.player.BitFlags.flags = 0; // static app state starts empty, as in a new process
        app.catalog.ChildModeGuard.cached = null;
        for (Channel old : new ArrayList<>(Scheduler.loader.index.channels.values())) {
            Scheduler.loader.removeChannel(old);
        }
        // The device has a working network (a later sync looks for new playlists only with one).
        ConnectivityManager network = (ConnectivityManager) NetworkFlags.connectivityManager.getValue();
        NetworkCapabilities capabilities = network.getNetworkCapabilities(network.getActiveNetwork());
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
        File root = dir.getRoot();
        Files.write(new File(root, "get.php_username=user&password=pass&type=m3u_plus&output=ts").toPath(), String.join("\n",
                "#EXTM3U",
                "#EXTINF:-1 group-title=\"News\",Alpha One",
                "http://127.0.0.1:1/live/one.ts",
                "").getBytes(StandardCharsets.UTF_8));
        Files.writeString(new File(root, "get.php_username=user2&password=pass2&type=m3u_plus&output=ts").toPath(),
                "#EXTM3U\n#EXTINF:-1 group-title=\"Films\",Eta One\nhttp://127.0.0.1:1/e.ts\n");
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(URI.create(server.url()).getPort()));
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // A first start, with no playlist, opens the provider choice by itself.
            click("Alpha Stream");

            logIn("user", "wrong");
            assertEquals(activity.getString(R.string.install), ShadowToast.getTextOfLatestToast());
            assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Password"));

            logIn("user", "pass");
            Channel one = ChannelRepository.findChannel(Scheduler.loader, "Alpha One");
            assertNotNull(one);
            assertEquals("News", one.category.name);
            assertEquals(1, app.defaults.Catalog.providers.size()); // the retried login keeps one entry
            List<String> tiles = new ArrayList<>();
            for (DialogCallback.HomeItemView tile : tiles(activity.getWindow().getDecorView(), new ArrayList<>())) {
                if (tile.isShown()) {
                    tiles.add(String.valueOf(tile.getTitle().getText()));
                }
            }
            assertTrue(tiles.toString(), tiles.contains("Channel list") && tiles.contains("Guide"));

            // The choice is back on top: a second server, logged in while the first one's channels
            // are loaded, loads its own.
            click("Eta Stream");
            logIn("user2", "pass2");
            for (int i = 0; i < 100 && ChannelRepository.findChannel(Scheduler.loader, "Eta One") == null; i++) {
                settle(1);
            }
            assertNotNull(ChannelRepository.findChannel(Scheduler.loader, "Eta One"));
        }
    }

    /** The server's dialog: its login and password rows take the typed text, its last row logs in. */
    private static void logIn(String login, String password) throws Exception {
        click("Login");
        type(login);
        click("Password");
        type(password);
        click(ShadowDialog.getLatestDialog().getContext().getString(2131952566));
        settle(30);
    }

    /** Clicks the row of the latest dialog that shows text. */
    private static void click(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<DialogCallback.HomeItemView> tiles(View view, List<DialogCallback.HomeItemView> out) {
        if (view instanceof DialogCallback.HomeItemView) {
            out.add((DialogCallback.HomeItemView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tiles(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
