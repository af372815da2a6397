package app.actions;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** The main screen's home menu: the Settings tile opens the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuSettingsTileTest {
    @Test
    public void settingsTileOpensTheSettingsMenu() {
        app.catalog.ChildModeGuard.cached = null; // static app state starts empty, as in a new process
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        DialogCallback.HomeItemView tile = findTile(activity.getWindow().getDecorView(), "Settings");
        assertNotNull("no Settings tile on the home menu", tile);

        tile.getHolder().performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the Settings tile opened nothing", dialog);
        assertTrue(dialog.isShowing());
        StringBuilder text = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), text);
        // Rows of the root settings menu (ActionTask4's kind 4, through showStartupDialog).
        assertTrue(text.toString(), text.toString().contains("Interface\n"));
        assertTrue(text.toString(), text.toString().contains("Guide\n"));
    }

    private static DialogCallback.HomeItemView findTile(View view, String title) {
        if (view instanceof DialogCallback.HomeItemView
                && title.contentEquals(((DialogCallback.HomeItemView) view).getTitle().getText())) {
            return (DialogCallback.HomeItemView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DialogCallback.HomeItemView found = findTile(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
