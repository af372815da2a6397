/*
 * Switches child mode off when it is on, then refreshes or closes the given screen on the main
 * thread. The cached field memoises the ChildMode setting and is shared with FilterPredicate2,
 * which reads and fills it the same way, so both must stay in step with the setting.
 */
package app.catalog;

import android.app.Activity;
import android.os.Handler;

import app.core.AppGlobals;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class ChildModeGuard {
    /**
     * null means the setting has not been read yet.
     */
    public static Boolean cached;

    // Turns child mode off and then reloads or closes the given screen.
    public static void enforce(final Activity activity) {
        Boolean cached2 = cached;
        boolean booleanValue;
        if (cached2 != null) {
            booleanValue = cached2.booleanValue();
        } else {
            booleanValue = AppSettings.ChildMode.getBoolean(true);
            cached = Boolean.valueOf(booleanValue);
        }
        // When child mode is already off, nothing is written and the screen is left alone.
        if (!booleanValue) {
            return;
        }
        AppSettings.Companion companion = AppSettings.companion;
        AppSettings setting = AppSettings.ChildMode;
        Boolean off = Boolean.FALSE;
        // Setting and cache are written together so later readers of cached see child mode off
        // without reading the setting again.
        AppSettings.Companion.set(companion, setting, off);
        cached = off;
        // The delay is -1, so the runnable always takes the immediate post branch.
        long longValue = Integer.valueOf(-1).longValue();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    Activity target = activity;
                    if (target instanceof MainActivity) {
                        BrowseFragment fragment = ((MainActivity) target).currentFragment();
                        if (fragment != null) {
                            fragment.refresh();
                        }
                    } else {
                        target.finish();
                    }
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
            }
        };
        if (longValue <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, longValue);
        }
    }
}
