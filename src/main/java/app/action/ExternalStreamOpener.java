/*
 * Opens a stream outside the built-in player. It is posted to the main thread by BackgroundJob
 * kind 0. The channel's "ext" attribute picks the route: "ytb" sends a generic VIEW intent for the
 * URL, "ace" starts a dedicated intent action carrying a content id, and anything else goes
 * through ExternalPlayer with the title attached. Any exception is logged instead of propagating.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import app.defaults.ExternalPlayer;
import app.guide.Channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ExternalStreamOpener implements Runnable {
    public final Activity activity;
    public final Channel channel;
    public final String title;
    /**
     * Holds the live flag. A live stream passes mode 0 to `ExternalPlayer.play` and an archive
     * stream passes 1.
     */
    public final boolean useAlternate;
    public final String url;

    public ExternalStreamOpener(Channel channel, String url, Activity activity, String title, boolean isLive) {
        this.channel = channel;
        this.url = url;
        this.activity = activity;
        this.title = title;
        this.useAlternate = isLive;
    }

    @Override
    public final void run() {
        try {
            String ext = this.channel.getAttribute("ext");
            if (Intrinsics.areEqual(ext, "ytb")) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
            } else if (Intrinsics.areEqual(ext, "ace")) {
                Intent intent = new Intent("org.acestream.action.start_content");
                String contentId;
                // A null URL, or a null result from the helper, leaves the content id empty, so
                // the intent data still parses.
                if (this.url == null || (contentId = i5.k_2.H0(this.url, "://")) == null) {
                    contentId = "";
                }
                intent.setData(Uri.parse("acestream:?content_id=" + contentId));
                this.activity.startActivity(intent);
            } else {
                ExternalPlayer.PlayRequest request = new ExternalPlayer.PlayRequest(this.activity, false);
                request.setUri(this.url);
                request.title = this.title;
                N4.f_2 launchers = ExternalPlayer.launchers;
                ExternalPlayer.play(request, !this.useAlternate ? 1 : 0);
            }
        } catch (Exception e) {
            // Catching here keeps a failure such as a missing handler for the intent from escaping
            // the main-thread runnable.
            AppGlobals.logError(e, null);
        }
    }
}
