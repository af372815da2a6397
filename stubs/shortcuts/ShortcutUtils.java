// Stand-in for androidx.core.content.pm.ShortcutManagerCompat as the app calls it (package "shortcuts"): hands on to the framework's ShortcutManager.
package shortcuts;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import java.util.List;

public final class ShortcutUtils {
    private ShortcutUtils() {
    }

    /** Shortcuts need Android 7.1 (API 25); below that this throws. */
    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < 25) {
            throw new UnsupportedOperationException("shortcuts need API 25");
        }
    }

    public static void setDynamicShortcuts(ShortcutManager manager, List<ShortcutInfo> shortcuts) {
        manager.setDynamicShortcuts(shortcuts);
    }
}
