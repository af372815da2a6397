package app.compat;

import android.app.PictureInPictureParams;
import android.os.Build;

/** Picture-in-picture parameters for the player window. */
public final class PipParams {
    private PipParams() {
    }

    /** Fails when the system has no picture-in-picture (before Android 8). */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Picture-in-picture needs Android 8 or later");
        }
    }

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
