package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store reached through a given context, for code that runs before the
 * application is attached (attachBaseContext) or that has only a context at hand. It is the same
 * file AppSettings reads.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
