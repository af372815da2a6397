package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.settings2.AppSettings;
import app.util.MathUtils;

/**
 * The app's interface language: the language chosen in the settings (AppSettings.Language, a
 * code such as "de" or "pt-BR") or, without one, the system's.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The system's language code, e.g. "en". */
    public static String getDefaultLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return (locale != null ? locale : Locale.getDefault()).getLanguage();
    }

    /** The language the app shows: the chosen one, else the system's. */
    public static String currentLocale(Context context) {
        String chosen = MathUtils.emptyToNull(AppSettings.Language.getString(true));
        return chosen != null ? chosen : getDefaultLanguage(context);
    }

    /**
     * A context whose resources use language; setDefault also makes it the process default
     * locale.
     */
    public static Context wrap(Context context, String language, boolean setDefault) {
        Locale locale = toLocale(language);
        if (setDefault) {
            Locale.setDefault(locale);
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Switches the running activity and the application to language (setDefault as for wrap);
     * screens built afterwards show it.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Activity activity, String language, boolean setDefault) {
        Locale locale = toLocale(language);
        if (setDefault) {
            Locale.setDefault(locale);
        }
        for (Resources resources : new Resources[]{activity.getResources(),
                activity.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    private static Locale toLocale(String language) {
        return Locale.forLanguageTag(language.replace('_', '-'));
    }
}
