/*
 * Wraps two platform calls that discard their results: one builds a
 * MediaSessionManager.RemoteUserInfo from a package name, pid and uid, and the other builds
 * PrecomputedText.Params from a builder.
 */
package app.settings;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;

public final class MediaHelper {
    public static void createRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
