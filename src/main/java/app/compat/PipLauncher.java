package app.compat;

import android.app.Activity;
import android.app.PictureInPictureParams;

/** Puts an activity into picture-in-picture. */
public final class PipLauncher {
    private PipLauncher() {
    }

    public static boolean enter(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }
}
