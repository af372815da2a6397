// Stand-in for androidx.core.content.pm.ShortcutInfoCompat.Builder as the app calls it (package "shortcuts"): the framework's ShortcutInfo.Builder.
package shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilder {
    private ShortcutBuilder() {
    }

    public static ShortcutInfo.Builder create(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
