package app.cast;

import android.app.Activity;

import app.defaults.CastHelper;

/** The Chromecast row of the settings: starts Google Cast, so Cast devices become play targets. */
public final class CastLauncher {
    private CastLauncher() {
    }

    public static void open(Activity activity) {
        CastHelper.initCast(activity);
    }
}
