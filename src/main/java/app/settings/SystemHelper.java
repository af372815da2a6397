/*
 * Holds shared helpers for volume control, HTML-to-text conversion, the app version code and a
 * persistent install id, with static caches for the audio manager, version code and install id.
 * When the ManualVolume setting is on, the volume methods write an in-app level through
 * Analytics.set under key "121" and refresh the ChannelList. Otherwise they adjust the system
 * music stream. getInstallId loads or creates a 16-character id and keeps it for the rest of the
 * process.
 */
package app.settings;

import android.content.Context;
import android.media.AudioManager;
import android.text.Html;

import app.store.Analytics;
import app.catalog.AppInitializer;
import app.defaults.ChannelList;
import app.events.EventBus;
import app.settings2.AppSettings;
import app.text.StringBuilderUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.Collections;

public final class SystemHelper {
    public static Integer versionCode;
    /**
     * volatile, so an id assigned after the lock in getInstallId is seen by threads that read it
     * without locking.
     */
    public static volatile String installId;
    public static AudioManager audioManager;
    public static final StringBuilderUtils stringUtils = new StringBuilderUtils();

    public static boolean adjustVolume(int i, ChannelList treeAdapter) {
        try {
            if (AppSettings.ManualVolume.getBoolean(true)) {
                // Only the sign of i matters: a positive value adds 2, and zero or a negative
                // value subtracts 2. The result is clamped to 0..100, so a scale of 99 raised
                // gives 100.
                int volume = AppInitializer.getScale();
                if (i > 0) {
                    volume += 2;
                } else {
                    volume -= 2;
                }
                Analytics.set("121", Integer.valueOf(Math.max(0, Math.min(100, volume))).toString());
                treeAdapter.refresh();
            } else {
                if (audioManager == null) {
                    audioManager = (AudioManager) NavigatorApplication.instance.getSystemService("audio");
                }
                if (audioManager.isVolumeFixed()) {
                    return false;
                }
                // Stream 3 is STREAM_MUSIC. i is passed as the adjust direction, and flags 0
                // request no volume UI.
                audioManager.adjustStreamVolume(3, i, 0);
            }
            return true;
        } catch (SecurityException securityException) {
            // A SecurityException from the volume calls is reported as false instead of being
            // thrown.
            return false;
        }
    }

    public static String stripHtml(String str) {
        if (str == null) {
            return "";
        }
        String charSequence = Html.fromHtml(str).toString();
        if (charSequence.contains("\ufffc")) {
            charSequence = charSequence.replace("\ufffc", "");
        }
        return charSequence.trim();
    }

    public static int getVersionCode() {
        // Cached after the first call. If the package lookup fails, the fallback 102 is cached as
        // well.
        if (versionCode == null) {
            try {
                Context app = NavigatorApplication.instance;
                versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                versionCode = 102;
            }
        }
        return versionCode;
    }

    public static boolean toggleMute(ChannelList treeAdapter) {
        try {
            if (AppSettings.ManualVolume.getBoolean(true)) {
                // Any non-zero scale becomes 0 and zero becomes 100, so unmuting always returns to
                // full volume rather than the previous level.
                Analytics.set("121", Integer.valueOf(AppInitializer.getScale() != 0 ? 0 : 100).toString());
                treeAdapter.refresh();
            } else {
                if (audioManager == null) {
                    audioManager = (AudioManager) NavigatorApplication.instance.getSystemService("audio");
                }
                if (audioManager.isVolumeFixed()) {
                    return false;
                }
                boolean streamMute = audioManager.isStreamMute(3);
                // -100 and 100 are AudioManager.ADJUST_MUTE and ADJUST_UNMUTE, chosen by the
                // stream's current mute state.
                audioManager.adjustStreamVolume(3, !streamMute ? -100 : 100, 0);
            }
            return true;
        } catch (SecurityException securityException) {
            return false;
        }
    }

    public static String getInstallId() {
        // A lock-free check is done first, then the setting is read under the class lock. A new
        // 16-character random id is generated only when the setting holds none; it is saved and
        // its encoded form is posted on the EventBus.
        if (installId == null) {
            String id;
            synchronized (SystemHelper.class) {
                AppSettings setting = AppSettings.InstallId;
                id = setting.getString(false);
                if (id == null) {
                    id = app.util.RandomStrings.next(16);
                    AppSettings.Companion.applyValues(Collections.singletonMap(setting, id), false);
                    EventBus.post(InstallIdCodec.encode(id));
                }
            }
            installId = id;
        }
        return installId;
    }
}
