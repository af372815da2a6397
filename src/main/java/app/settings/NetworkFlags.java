/*
 * Collects device and network checks read through shared holders, plus a helper that starts a
 * delayed crash thread. Most flags cast a holder's getValue to Boolean. hasValidNetwork asks the
 * ConnectivityManager holder for the active network's capabilities. isWideScreen and isLimited
 * query the application's configuration and activity service directly. startCrashThread first
 * calls Scheduler.scheduleRandomDelay and then starts a CrashTask, which sleeps 2 to 20 seconds
 * and then throws on its own thread.
 */
package app.settings;

import app.catalog.Scheduler;
import app.dialogs.ConfigValueProvider;
import app.dialogs.DeviceInfoProvider;

import android.net.ConnectivityManager;
import studio.daldefen.ottnavigator.NavigatorApplication;
import android.net.NetworkCapabilities;

public final class NetworkFlags {
    public static final N4.f_2 featureA = new N4.f_2<>(new DeviceInfoProvider(19));
    /**
     * hasValidNetwork casts this holder's value to ConnectivityManager, so its provider must yield
     * one.
     */
    public static final N4.f_2 connectivityManager = new N4.f_2<>(new ConfigValueProvider(23));
    public static final N4.f_2 deviceInfo23 = new N4.f_2<>(new DeviceInfoProvider(23));
    public static final N4.f_2 isAmazonDevice = new N4.f_2<>(new ConfigValueProvider(24));
    public static final N4.f_2 deviceInfo24 = new N4.f_2<>(new DeviceInfoProvider(24));
    public static final N4.f_2 configValue25 = new N4.f_2<>(new ConfigValueProvider(25));
    public static final N4.f_2 deviceInfo25 = new N4.f_2<>(new DeviceInfoProvider(25));
    public static final N4.f_2 configValue20 = new N4.f_2<>(new ConfigValueProvider(20));
    public static final N4.f_2 featureH = new N4.f_2<>(new DeviceInfoProvider(20));
    public static final N4.f_2 configValue21 = new N4.f_2<>(new ConfigValueProvider(21));
    public static final N4.f_2 applicationInfo = new N4.f_2<>(new DeviceInfoProvider(21));

    static {
        // This holder is created only for whatever its construction does; it is not stored.
        new N4.f_2<>(new ConfigValueProvider(22));
    }

    public static final N4.f_2 options = new N4.f_2<>(new DeviceInfoProvider(22));

    public static void startCrashThread() {
        Scheduler.scheduleRandomDelay();
        (new Thread(new CrashTask())).start();
    }

    public static boolean isFeatureJ() {
        // Each Boolean getter unboxes its holder's value, so a null value would throw a
        // NullPointerException.
        return (Boolean) configValue21.getValue();
    }

    public static boolean isFeatureG() {
        return (Boolean) deviceInfo23.getValue();
    }

    // True when the active network has internet access and is validated.
    public static boolean hasValidNetwork() {
        N4.f_2 manager = connectivityManager;
        // With no active network the capabilities come back null, and the method returns false.
        NetworkCapabilities capabilities = ((ConnectivityManager) manager.getValue())
                .getNetworkCapabilities(((ConnectivityManager) manager.getValue()).getActiveNetwork());
        // 16 is NET_CAPABILITY_VALIDATED and 12 is NET_CAPABILITY_INTERNET; both must be present.
        return capabilities != null && capabilities.hasCapability(16)
                && capabilities.hasCapability(12);
    }

    public static boolean isEnabled() {
        return (Boolean) deviceInfo25.getValue();
    }

    public static boolean isRestricted() {
        return (Boolean) configValue25.getValue();
    }

    /** Sony Android TV devices. */
    public static final N4.f_2 isSonyTvGoogle = new N4.f_2<>((Z4.a_2<Boolean>) () -> "Sony".equalsIgnoreCase(android.os.Build.MANUFACTURER));

    /** A PC-type device (ChromeOS and the like). */
    public static boolean isFeatureC() {
        return (Boolean) configValue20.getValue();
    }

    /** A d-pad, gamepad or HDMI-CEC remote is there. */
    public static boolean isFeatureF() {
        return (Boolean) deviceInfo24.getValue();
    }

    /** The screen is at least 600 dp wide. */
    public static boolean isWideScreen() {
        // Read from the current configuration on each call, so the result can change when the
        // screen rotates.
        return NavigatorApplication.instance.getResources().getConfiguration().screenWidthDp >= 600;
    }

    /** A low-RAM device. */
    public static boolean isLimited() {
        // "activity" is Context.ACTIVITY_SERVICE. A missing service counts as not low-RAM.
        android.app.ActivityManager manager = (android.app.ActivityManager) NavigatorApplication.instance.getSystemService("activity");
        return manager != null && manager.isLowRamDevice();
    }

    public static final class Marker {}

    /** The app-store lookup result ConfigValueProvider(22) builds; it keeps nothing. */
    public static final class Storefront {}

    public static final class Option {
        public final String key;
        public final String label;
        public final int order;
        public final String value;
        public final String summary;
        public final String description;

        // Bits 0x10 and 0x20 of defaultMask replace summary and description with null.
        public Option(String key, String label, int order, String value, String summary, String description, int defaultMask) {
            // For example, defaultMask 0x30 nulls both summary and description, and 0x10 nulls
            // only summary. Other bits have no effect here.
            String summaryValue = (defaultMask & 0x10) != 0 ? null : summary;
            String descriptionValue = (defaultMask & 0x20) != 0 ? null : description;
            this.key = key;
            this.label = label;
            this.order = order;
            this.value = value;
            this.summary = summaryValue;
            this.description = descriptionValue;
        }
    }
}
