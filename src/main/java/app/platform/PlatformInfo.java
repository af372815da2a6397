package app.platform;

import android.os.Build;

/** The Android platform the app runs on. */
public final class PlatformInfo {
    /** The API level of the system. */
    public static final Integer level = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
