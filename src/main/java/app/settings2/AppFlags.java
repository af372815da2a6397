/*
 * Holds process-wide feature flags, most of them fixed when the class loads; enableCache and
 * enableLogs stay mutable so other code can switch them at runtime.
 */
package app.settings2;

import studio.daldefen.ottnavigator.AppState;

public final class AppFlags {
    public static final boolean tvBuild = AppState.isTvBuild;
    public static boolean enableCache = true;
    public static boolean enableLogs = true;
    public static final boolean isNotPhone;
    /**
     * One chained assignment gives both fields the negation of the phone-build flag.
     */
    public static final boolean vodAvailable = isNotPhone = !AppState.isPhoneBuild;
    public static final boolean showHints;
    public static final NullResultFunction nullMapper;
    public static final boolean showAds;
    public static final boolean useSafeMode;
    public static final boolean isEnabled;

    static {
        showHints = true;
        nullMapper = NullResultFunction.INSTANCE;
        showAds = true;
        useSafeMode = true;
        isEnabled = true;
    }
}
