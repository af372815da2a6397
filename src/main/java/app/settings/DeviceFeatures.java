package app.settings;

import android.content.pm.PackageManager;

import studio.daldefen.ottnavigator.NavigatorApplication;

/** What the device has, where NetworkFlags does not already tell. */
public final class DeviceFeatures {
    private DeviceFeatures() {
    }

    /** The device has a touch screen (phones and tablets; TV boxes do not). */
    public static boolean isTouchScreen() {
        return NavigatorApplication.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }
}
