/*
 * Runnable that sends one live channel to the cast session. Unless the activity it was started
 * from is gone or finishing, it logs a play event and builds a single media item titled from the
 * host's config that points at the given URL. It then hands that one-item list to the cast
 * context. Any exception is logged rather than thrown, so a failed cast never reaches the thread
 * that runs the task.
 */
package app.defaults;

import app.action.HostContext;

import app.core.AppGlobals;

import android.app.Activity;
import android.net.Uri;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import l2.A_2;
import l2.B_2;
import app.store.Analytics;

public final class CastChannelTask implements Runnable
{
    public CastChannelTask(final WeakReference activityRef, final r2.e_2 castContext, final HostContext host, final String url) {
        this.activityRef = activityRef;
        this.castContext = castContext;
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            final Reference<Activity> activityRef = this.activityRef;
            // A null reference skips the activity guard and casting goes ahead, while a cleared or
            // finishing activity ends the task without any cast or event.
            if (activityRef != null) {
                final Activity activity = activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            Analytics.logEvent("chromecast", "play", "channel");
            final List configurations = Collections.emptyList();
            final List subtitles = Collections.emptyList();
            final B_2.a_2 metadata = new B_2.a_2();
            metadata.a = this.host.getConfig(false).getTitle();
            // A null URL yields a null local configuration, so the item is still sent but carries
            // no URI.
            final Uri uri = this.url == null ? null : Uri.parse(this.url);
            final A_2.f_2 localConfig = uri != null ? new A_2.f_2(uri, "video/x-unknown", null, null, configurations, null, subtitles, null) : null;
            this.castContext.R(Collections.singletonList(new A_2("", new A_2.c_2(0L, Long.MIN_VALUE, false, false, false), localConfig, new A_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), new B_2(metadata))));
        }
        catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
    
    public final WeakReference activityRef;
    public final r2.e_2 castContext;
    public final HostContext host;
    public final String url;
}
