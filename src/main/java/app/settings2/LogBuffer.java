package app.settings2;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

import app.dialogs.ActionPopup;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * The app's log lines kept for the settings' log view, newest last.
 */
public final class LogBuffer {
    public static final CopyOnWriteArrayList<String> lines = new CopyOnWriteArrayList<>();

    private LogBuffer() {
    }

    /** Shows the kept lines in a popup over activity ("no data" when there are none). */
    public static void show(Activity activity) {
        ActionPopup popup = new ActionPopup(6, null, "Log", false);
        String text = lines.isEmpty() ? NavigatorApplication.instance.getString(R.string.no_data)
                : String.join("\n", lines);
        ActionPopup.addMessage(popup, text, null, 2);
        popup.show(activity);
    }
}
