/*
 * Runnable that sends one VOD item to the cast session. It logs a play event, builds a single
 * media item titled from the catalog item's config that points at the URL, and passes that
 * one-item list to the cast context. Any exception is logged rather than thrown.
 */
package app.defaults;

import app.core.AppGlobals;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import l2.A_2;
import l2.B_2;

import vod.parser.CatalogItem;
import app.store.Analytics;

public final class CastVodTask implements Runnable
{
    public CastVodTask(final r2.e_2 castContext, final CatalogItem item, final String url) {
        this.castContext = castContext;
        this.item = item;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            Analytics.logEvent("chromecast", "play", "vod");
            final List configurations = Collections.emptyList();
            final List subtitles = Collections.emptyList();
            final B_2.a_2 metadata = new B_2.a_2();
            metadata.a = this.item.config.getTitle();
            // With a null URL the local configuration is null and the item is sent without a URI;
            // a null item or config throws and is only logged.
            final Uri uri = this.url == null ? null : Uri.parse(this.url);
            final A_2.f_2 localConfig = uri != null ? new A_2.f_2(uri, "video/x-unknown", null, null, configurations, null, subtitles, null) : null;
            this.castContext.R(Collections.singletonList(new A_2("", new A_2.c_2(0L, Long.MIN_VALUE, false, false, false), localConfig, new A_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), new B_2(metadata))));
        }
        catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
    
    public final r2.e_2 castContext;
    public final CatalogItem item;
    public final String url;
}
