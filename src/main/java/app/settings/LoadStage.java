package app.settings;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * What the device and its language are, as lists and guides ask for it: the device stage ("tv",
 * "tablet" or "phone") that keys written "name:stage" are meant for, the app's language and
 * whether it is Russian (the guide texts are then parsed with the Russian word lists).
 */
public final class LoadStage {
    /** The system's three-letter language, cached by PlayerUtils once looked up. */
    public static String language;

    private LoadStage() {
    }

    /** The stage of this device; the argument (a context) may be null for the app's own. */
    public static String resolve(Context context) {
        Context ctx = context != null ? context : NavigatorApplication.instance;
        if (ctx == null) {
            return "phone";
        }
        UiModeManager uiMode = (UiModeManager) ctx.getSystemService(Context.UI_MODE_SERVICE);
        if (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "tv";
        }
        return ctx.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    /** The two-letter language the app's texts are shown in. */
    public static String getLanguage(Context context) {
        Context ctx = context != null ? context : NavigatorApplication.instance;
        if (ctx == null) {
            return java.util.Locale.getDefault().getLanguage();
        }
        return ctx.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The app is shown in Russian. */
    public static boolean isEnabled() {
        return "ru".equals(getLanguage(null));
    }
}
