package app.settings;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** What the settings and the player ask about the device. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** An id for reading aloud: upper case, in blocks of four joined by '-' ("ABCD-EF12-..."). */
    public static String format(String id) {
        if (id == null) {
            return "";
        }
        String text = id.toUpperCase(Locale.ROOT);
        StringBuilder out = new StringBuilder(text.length() + text.length() / 4);
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append('-');
            }
            out.append(text.charAt(i));
        }
        return out.toString();
    }

    /** "Maker Model, Android release (API n)". */
    public static String describe(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** The device plays best through the framework's VideoView (Amazon devices). */
    public static boolean prefersVideoView() {
        return Boolean.TRUE.equals(NetworkFlags.isAmazonDevice.getValue());
    }

    /** The device is a TV box (television UI mode), not a phone or tablet. */
    public static boolean isBox() {
        return "tv".equals(LoadStage.resolve(null));
    }
}
