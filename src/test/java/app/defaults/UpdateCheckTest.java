package app.defaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import app.settings2.ScreenState;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import server.LocalMediaServer;
import studio.daldefen.ottnavigator.MainActivity;

/**
 * The update check, pointed by app.update.url at a local version file: the start's automatic check
 * and the "updates" settings row fetch the newer APK and start the installer; a missing version
 * file starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void clear() {
        System.clearProperty("app.update.url");
    }

    private static Intent installerStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void newerVersionFileStartsTheInstallerAtStartAndFromTheSettingsRow() throws Exception {
        app.live.player.BitFlags.flags = 0; // as in a new process
        File root = dir.getRoot();
        Files.writeString(new File(root, "version.json").toPath(), "{\"ver\":\"9.9\",\"build\":99999999}");
        Files.write(new File(root, "9.9.apk").toPath(), new byte[]{'P', 'K', 3, 4});
        try (LocalMediaServer server = new LocalMediaServer(root)) {
            System.setProperty("app.update.url", server.url() + "/version.json");
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent atStart = installerStarted(main);
            assertNotNull("the start's update check starts the installer", atStart);
            assertEquals("android.intent.action.INSTALL_PACKAGE", atStart.getAction());
            assertEquals("application/vnd.android.package-archive", atStart.getType());

            // the action of the "updates" row the build (WL) adds to the settings
            handlers.SetupHandler updates = new handlers.SetupHandler(22);
            updates.b(new ScreenState(main));
            assertNotNull("the settings row's check starts the installer", installerStarted(main));

            System.setProperty("app.update.url", server.url() + "/missing.json");
            updates.b(new ScreenState(main));
            assertNull(installerStarted(main));
        }
    }
}
