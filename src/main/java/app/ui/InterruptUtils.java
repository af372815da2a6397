package app.ui;

import android.app.Activity;

import java.util.LinkedHashMap;

import app.core.RefreshInterval;
import app.dialogs.ActionPopup;
import app.settings2.AppSettings;

/**
 * The time-shift picker: a popup of whole-hour shifts from -12 to +14 hours, the current one
 * checked. Choosing one hands (hours, minutes) to onPick; (0, 0) means no shift. Closing the popup
 * runs onDismiss.
 */
public final class InterruptUtils {
    private InterruptUtils() {
    }

    /** A guide shift of that many hours; null for none (null or 0). */
    public static RefreshInterval parseInterval(Integer hours) {
        if (hours == null || hours == 0) {
            return null;
        }
        return new RefreshInterval(hours * 3600000L);
    }

    public static void show(Activity activity, RefreshInterval current, String title, Z4.a_2 onDismiss, Z4.p_2 onPick) {
        ActionPopup popup = new ActionPopup(4, onDismiss, title, false);
        long currentMillis = current != null ? current.millis : 0L;
        for (int hours = -12; hours <= 14; hours++) {
            final int shift = hours;
            String label = (hours > 0 ? "+" : hours < 0 ? "-" : "") + Math.abs(hours) + ":00";
            ActionPopup.addItem(popup, label, null, null, false, false, null, null, null, null, null,
                    currentMillis == hours * 3600000L, false, null, null, null, false,
                    () -> onPick.g(shift, 0), 64510);
        }
        popup.show(activity);
    }

    /**
     * The player's button settings (PlayBtn...) each mapped to null: applied, it clears every
     * stored button action, so all buttons are back to their defaults.
     */
    public static LinkedHashMap collectValues() {
        LinkedHashMap map = new LinkedHashMap<>();
        for (AppSettings setting : AppSettings.values()) {
            if (setting.name().startsWith("PlayBtn")) {
                map.put(setting, null);
            }
        }
        return map;
    }
}
