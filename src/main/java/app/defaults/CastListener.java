/*
 * Listener that initCast installs on the cast context. It logs availability changes, and when
 * casting becomes available it retries any channel and VOD item still held in CastHelper's pending
 * references.
 */
package app.defaults;

import app.action.HostContext;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.VodPlayController.VodInfo;

import vod.parser.CatalogItem;
import app.store.Analytics;

public final class CastListener implements r2.l_2
{
    @Override
    public final void a() {
        Analytics.logEvent("chromecast", "event", "unavail");
    }
    
    @Override
    public final void b() {
        Analytics.logEvent("chromecast", "event", "avail");
        // Both pending items are tried independently, so a channel and a VOD item can each be cast
        // in turn, and neither reference is cleared afterwards.
        final WeakReference<HostContext> pendingChannelRef = CastHelper.pendingChannelRef;
        if (pendingChannelRef != null) {
            final HostContext hostContext = pendingChannelRef.get();
            if (hostContext != null) {
                CastHelper.castChannel(hostContext, false);
            }
        }
        final WeakReference<VodInfo> pendingVodRef = CastHelper.pendingVodRef;
        if (pendingVodRef != null) {
            final VodInfo vodInfo = pendingVodRef.get();
            if (vodInfo != null) {
                final CatalogItem item = vodInfo.item;
                if (item != null) {
                    CastHelper.castVod(item, vodInfo.url, false);
                }
            }
        }
    }
}
