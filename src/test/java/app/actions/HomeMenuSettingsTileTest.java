package app.actions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import app.TestViews;
import app.settings2.AppSettings;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** The main screen's home menu: the Settings tile opens the settings menu and each of its sections. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuSettingsTileTest {
    @Test
    public void settingsTileOpensTheSettingsMenu() {
        app.catalog.ChildModeGuard.cached = null; // static app state starts empty, as in a new process
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        closeProviderChoice();
        openSettings(activity);
        String root = shownText();
        // Rows of the root settings menu (ActionTask4's kind 4, through showStartupDialog); the player and guide
        // sections show only once a playlist is set up, the TV section only on TV builds.
        assertTrue(root, root.contains("Interface\n") && root.contains("Other\n"));
        // a section and a row it shows: the status line's placement reads its default (Centre)
        String[][] sections = {{"Interface", "Language"}, {"On-screen display", "Centre"},
                {"Channels", "TV guide"}, {"Other", "Profiles"}, {"Other", "Settings backup"}};
        for (String[] section : sections) {
            ShadowDialog.getLatestDialog().dismiss();
            ShadowLooper.idleMainLooper();
            openSettings(activity);
            click(section[0]);
            assertTrue(section[0] + ": " + shownText(), shownText().contains(section[1] + "\n"));
        }
    }

    @Test
    public void switchToggledInSettingsIsKeptAfterRestart() {
        app.catalog.ChildModeGuard.cached = null;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        closeProviderChoice();
        assertFalse(AppSettings.ListLeftRightAsPg.getBoolean(true));
        openSettings(activity);
        click("Channels");
        click("Left and right keys page through lists");
        assertTrue(AppSettings.ListLeftRightAsPg.getBoolean(true));

        activity.finish();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue("kept after a restart", AppSettings.ListLeftRightAsPg.getBoolean(true));
    }

    /** The start's failed checks make the app restricted, which hides the Media player page (this build). */
    @Test
    public void mediaPlayerPageIsHiddenOnceTheChecksHaveFailed() throws InterruptedException {
        app.catalog.ChildModeGuard.cached = null;
        TestViews.addPlaylist("List", "http://127.0.0.1:1/list.m3u"); // the player sections show once a playlist is set up
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && !studio.daldefen.ottnavigator.AppState.restricted; i++) {
            TestViews.settle(1);
        }
        openSettings(activity);
        assertTrue(shownText(), shownText().contains("Channels\n") && !shownText().contains("Media player\n"));
        click("Providers"); // the root's Providers row lists the providers to choose from
        assertTrue(shownText(), shownText().contains("Alpha Stream\n"));
    }

    @Test
    public void textRowOpensItsInputTitledAsTheRow() {
        app.catalog.ChildModeGuard.cached = null;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        closeProviderChoice();
        openSettings(activity);
        click("Interface");
        click("Theme"); // a choice row: its palettes show, one picked goes back to the page
        click("Blue Gray");
        click("Animations (1 on, 0 off)");
        assertTrue(shownText(), shownText().endsWith("Animations (1 on, 0 off)\n1\n"));
    }

    /** A start with no playlist opens the provider choice; the user closes it with Back. */
    public static void closeProviderChoice() {
        Dialog choice = ShadowDialog.getLatestDialog();
        if (choice != null && choice.isShowing()) {
            TestViews.key(choice, KeyEvent.KEYCODE_BACK);
            ShadowLooper.idleMainLooper();
        }
    }

    public static void openSettings(Activity activity) {
        DialogCallback.HomeItemView tile = TestViews.tile(activity.getWindow().getDecorView(), "Settings");
        assertNotNull("no Settings tile on the home menu", tile);
        tile.getHolder().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the Settings tile opened nothing", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks the row with that text in the showing dialogs, the latest first. */
    public static void click(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        View row = null;
        for (int i = dialogs.size() - 1; i >= 0 && row == null; i--) {
            if (dialogs.get(i).isShowing()) {
                row = TestViews.find(dialogs.get(i).getWindow().getDecorView(), text);
            }
        }
        assertNotNull("no row '" + text + "' in " + shownText(), row);
        TestViews.click(row);
    }

    public static String shownText() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append(TestViews.text(dialog.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }
}
