/*
 * A parameterised task whose kind selects the work. Kind 0 returns the double level × 15 / 100, so
 * level 4 gives 0.6. Any other kind deletes the file "f_knch_p" + level + ".data" from the app's
 * files directory and returns Unit.
 */
package app.actions;

import kotlin.Unit;
import android.content.Context;

import app.text.StringUtils;
import app.ui.dialogs.DialogRegistry;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheCleanupTask
        implements Z4.a_2 {
    public final int kind;
    public final int level;

    /**
     * The arguments come in the order level then kind, the reverse of the field declarations.
     */
    public CacheCleanupTask(int level, int kind) {
        this.kind = kind;
        this.level = level;
    }

    @Override
    public final Object c() {
        final int level = this.level;
        switch (kind) {
            case 0:
                return level * 15.0 / 100;
            default:
                final CopyOnWriteArrayList<String> cacheNames = DialogRegistry.registry;
                final String key0 = "f_knch_p";
                final String key = key0 + level;
                final String suffix = ".data";

                final Context ctx = studio.daldefen.ottnavigator.NavigatorApplication.instance;
                final File fx = new File(
                        (ctx == null ? null : ctx).getFilesDir(),
                        StringUtils.concat(key, suffix));
                // The delete result is ignored, so a missing file is not an error.
                fx.delete();
                return Unit.INSTANCE;
        }
    }
}
