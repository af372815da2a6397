/*
 * Handles three two-argument callbacks chosen by kind, and source, url and target mean different
 * things in each. Kind 0 records a location and region through Analytics. When that location
 * differs from url, it also posts target on the main handler and dispatches a PrefixAction. Kind 1
 * copies parsed M3U attributes onto a channel and a catalog item, and picks the stream address for
 * a result holder. Kind 2, made by the three-argument constructor, probes the provider's m3u_plus
 * playlist and stores the outcome in target.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.net.Uri;
import android.os.Handler;

import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.catalog.PlaybackNotifier;
import app.content.M3uParser;
import app.dialogs.PrefixAction;
import app.guide.Channel;
import app.iptv.VodApi;
import app.net.HttpClient;
import app.core.AppGlobals;
import app.core.UrlBuilder;
import vod.parser.CatalogItem;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProviderCallback implements Z4.p_2 {
    public final int kind;
    /**
     * Kind 0: a StoreEntry or null. Kind 1: the a5.m_2 holder for the address. Kind 2: the VodApi
     * whose account supplies the credentials.
     */
    public final Object source;
    /**
     * Kind 0: the location to compare against. Kind 1: a Channel or null. Kind 2: the provider's
     * base URL.
     */
    public final Object url;
    /**
     * Kind 0: the Z4.a_2 task to post. Kind 1: a CatalogItem or null. Kind 2: the a5.m_2 holder
     * for the check result.
     */
    public final Object target;

    public ProviderCallback(Object source, Object url, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.url = url;
        this.target = target;
    }

    @Override
    public final Object g(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String location = (String) first;
                String region = (String) second;
                N4.f_2 lazyHandler = AppGlobals.mainHandler;
                Map params = O4.x_2.f(new N4.d_2<>("", location));
                // Without an explicit region, the region saved in the source entry's params is
                // used, if there is one.
                if (region == null) {
                    StoreEntry storeEntry = (StoreEntry) this.source;
                    Map<String, String> entryParams;
                    region = (storeEntry == null || (entryParams = storeEntry.params) == null) ? null : entryParams.get("region");
                }
                // The region is added only when known, so a null never goes into params.
                if (region != null) {
                    params.put("region", region);
                }
                Analytics.save(StoreGroup.Location, new StoreEntry(null, params, null, 11), null);
                // When the location equals url, nothing happens beyond the save.
                if (!Intrinsics.areEqual(location, (String) this.url)) {
                    // delay is always -1, so the runnable is posted at once rather than delayed.
                    long delay = Integer.valueOf(-1).longValue();
                    app.catalog.SafeRunnable runnable = new app.catalog.SafeRunnable((Z4.a_2) this.target);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                    }
                    CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                    PlaybackNotifier.dispatch(new PrefixAction(location, region));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) first;
                String address = (String) second;
                Channel channel = (Channel) this.url;
                CatalogItem catalogItem = (CatalogItem) this.target;
                Iterator iterator = M3uParser.Key.ALL.iterator();
                while (iterator.hasNext()) {
                    M3uParser.Key attribute = (M3uParser.Key) iterator.next();
                    // Keys without a tag name are not copied, and a null channel or catalog item
                    // just skips that side.
                    if (attribute.tagName != null) {
                        String attributeValue = (String) map.get(attribute);
                        if (attributeValue != null) {
                            String tagName = attribute.tagName;
                            if (channel != null) {
                                channel.setAttribute(tagName, attributeValue);
                            }
                            if (catalogItem != null) {
                                catalogItem.setAttribute(tagName, attributeValue);
                            }
                        }
                    }
                }
                a5.m_2 result = (a5.m_2) this.source;
                // Headers are taken from the address only when the parsed map has no HTTP_HEADERS
                // entry and h0(address, '|') is true. In that case k takes the L0 result, and the
                // I0 result is split into entries by A0.
                if (map.get(M3uParser.Key.HTTP_HEADERS) == null && i5.k_2.h0(address, '|')) {
                    result.k = i5.k_2.L0(address, '|', address);
                    String headers = i5.k_2.I0(address, '|', address);
                    for (String header : (List<String>) i5.k_2.A0(headers, new char[]{}, 0, 6)) {
                        // Entries for which h0 with '=' is false are skipped. A passing entry must
                        // split into at least two parts, or get(1) throws.
                        if (i5.k_2.h0(header, '=')) {
                            List parts = i5.k_2.A0(header, new char[]{}, 0, 6);
                            String name = (String) parts.get(0);
                            String value = (String) parts.get(1);
                            if (name.length() != 0) {
                                // The name is lowercased with the default locale, so "User-Agent"
                                // also matches.
                                name = name.toLowerCase(Locale.getDefault());
                            }
                            if (Intrinsics.areEqual(name, "user-agent")) {
                                if (channel != null) {
                                    channel.setAttribute("", value);
                                }
                                if (catalogItem != null) {
                                    catalogItem.setAttribute("", value);
                                }
                            }
                        }
                    }
                    // Unless q0 is true for it, the whole header string is also stored under
                    // "http-h" on both targets.
                    if (!i5.k_2.q0(headers)) {
                        if (channel != null) {
                            channel.setAttribute("http-h", headers);
                        }
                        if (catalogItem != null) {
                            catalogItem.setAttribute("http-h", headers);
                        }
                    }
                } else {
                    // When HTTP_HEADERS is present or the '|' check fails, the address is used as
                    // given.
                    result.k = address;
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer code = (Integer) first;
                Exception error = (Exception) second;
                VodApi api = (VodApi) this.source;
                String username = api.account.getUsername();
                String password = api.account.getPassword();
                UrlBuilder urlBuilder = UrlBuilder.Factory.create((String) this.url, null, 6, false);
                Uri.Builder builder = urlBuilder.builder;
                // The URL gets an empty path segment, then the account credentials, a type of
                // m3u_plus and an output entry through addParam.
                builder.appendPath("");
                urlBuilder.addParam(username, "username");
                urlBuilder.addParam(password, "password");
                urlBuilder.addParam("m3u_plus", "type");
                urlBuilder.addParam("", "output");
                String playlistUrl = builder.build().toString();
                HttpClient client = HttpClient.INSTANCE;
                String body = HttpClient.fetch(playlistUrl, null, null, 1024, 46);
                // The check passes only when a body came back and g0 is true for "#EXTINF". A
                // failure carries the code argument instead.
                VodApi.ListOptions checkResult = body != null && i5.k_2.g0(body, "#EXTINF", false)
                        ? new VodApi.ListOptions(false, true, null, 13) : new VodApi.ListOptions(false, false, code, 11);
                ((a5.m_2) this.target).k = checkResult;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 2 directly, so g takes its default branch.
     */
    public ProviderCallback(String url, VodApi source, a5.m_2 target) {
        this.kind = 2;
        this.url = url;
        this.source = source;
        this.target = target;
    }
}
