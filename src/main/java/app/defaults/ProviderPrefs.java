package app.defaults;

import app.settings2.AppSettings;

/** Per-provider switches kept in the app preferences, keyed by the provider's name. */
public final class ProviderPrefs {
    private ProviderPrefs() {
    }

    /** Stores whether the named provider is switched on. */
    public static void setEnabled(String name, boolean enabled) {
        AppSettings.Companion.preferences().edit().putBoolean("provider_enabled_" + name, enabled).apply();
    }
}
