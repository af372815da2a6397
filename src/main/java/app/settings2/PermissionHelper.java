/*
 * Holds static helpers for settings screens. One shows a popup that lists theme colours to choose
 * from, one requests the boot and overlay permissions at most once per process, and one sets a
 * colour's alpha. requestedPermissions is the state shared across calls and records each
 * permission name the request path has checked.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.ChannelSource;
import studio.daldefen.ottnavigator.NavigatorApplication;
import app.actions.ActionTask;
import app.dialogs.ActionPopup;
import app.core.AppGlobals;

public final class PermissionHelper {
    /**
     * Process-wide; addIfAbsent returns true only for the first caller, which limits each
     * permission check to once until the process restarts.
     */
    public static final CopyOnWriteArrayList<String> requestedPermissions = new CopyOnWriteArrayList<>();

    public static void showDialog(Activity activity, String title, ChannelSource source, Z4.a_2 callback) {
        ActionPopup choice = new ActionPopup(4, callback, title, false);
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) ThemeVariant.colorsLazy.getValue()).entrySet()) {
            ThemeVariant.ThemeColors.ColorEntry color = (ThemeVariant.ThemeColors.ColorEntry) entry.getValue();
            boolean isSelected = Intrinsics.areEqual(source.getValue(), entry.getKey());
            ActionPopup.addItem(choice, color.label, null, null, false, false, null, null, null, null,
                    (int) (color.accentColor | 0xff000000L), isSelected, isSelected, null, null, null, false,
                    new ActionTask(source, entry, callback, 27), 61950);
        }
        choice.show(activity);
    }

    public static void requestBootPermissions(Activity activity) {
        if (!AppFlags.isEnabled) {
            return;
        }
        if (!AppSettings.RunAtBoot.getBoolean(false)) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // addIfAbsent runs before the permission check, so the name is recorded even when the
        // permission is already granted; -1 is PackageManager.PERMISSION_DENIED.
        if (requestedPermissions.addIfAbsent("android.permission.RECEIVE_BOOT_COMPLETED")
                && activity.checkSelfPermission("android.permission.RECEIVE_BOOT_COMPLETED") == -1) {
            activity.requestPermissions(new String[]{"android.permission.RECEIVE_BOOT_COMPLETED"}, 999);
            // Returns so the overlay request waits for a later call instead of being stacked on
            // top of this one.
            return;
        }
        // Overlay handling applies from API 29 (Android 10) on, and is also tried at most once per
        // process.
        if (sdkInt >= 29 && requestedPermissions.addIfAbsent("android.permission.SYSTEM_ALERT_WINDOW")
                && !Settings.canDrawOverlays(activity)) {
            try {
                Context main = NavigatorApplication.instance;
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + main.getPackageName()));
                activity.startActivityForResult(intent, 999);
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
    }

    // Sets the alpha channel from a percentage (0-100)
    public static int withAlpha(int color, int alphaPercent) {
        // Example: 50 gives 127.5, truncated to 127, i.e. 0x7f000000. Any alpha bits already in
        // color are cleared first.
        return (int) ((color & 0x00ffffff) | (int) (alphaPercent * 2.55) << 24 & 0xff000000L);
    }
}
