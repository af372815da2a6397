/*
 * Loads a channel list from a JSON API on the configured domain and turns each entry into a
 * Channel. Channels with the same category name share one Category. getItems makes one request
 * keyed by the provider entry's token and skips entries flagged off. The result is all or nothing:
 * any network or parse failure is logged and yields an empty list. getStreamUrl returns the URL
 * stored on the channel during parsing and makes no further request.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import android.net.Uri;

import app.core.AppGlobals;
import app.defaults.ChannelCategory;
import app.defaults.ProviderBase;
import app.defaults.Catalog;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ListType;
import app.net.HttpClient;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChannelSource extends ProviderBase {
    /**
     * Host suffix placed after "api." in the request URL.
     */
    public final String domain;

    public ChannelSource(String domain) {
        this.domain = domain;
    }

    @Override
    public final List<Channel> getItems() {
        // Without custom headers and an apiKey, EmptyList.INSTANCE is returned and no request is made.
        if (hasCustomHeaders()) {
            Catalog.ProviderEntry entry = this.config;
            if (entry == null) {
                entry = null;
            }
            String apiKey = entry.token;
            if (apiKey != null) {
                String str = "http://api." + this.domain + "/";
                Uri.Builder buildUpon = Uri.parse(str).buildUpon();
                Uri uri = buildUpon.appendQueryParameter("key", apiKey).appendQueryParameter("json", "").build();
                try {
                    // 500 is only the initial capacity; the list grows past it.
                    ArrayList<Channel> list = new ArrayList<>(500);
                    // Maps a category name to its Category, so every channel with that name shares
                    // one instance.
                    HashMap hashMap = new HashMap();
                    HttpClient instance = HttpClient.INSTANCE;
                    String str2 = HttpClient.fetch(uri.toString(), null, null, null, 62);
                    // A null body from fetch ends with an empty list rather than an exception.
                    if (str2 == null) {
                        return EmptyList.INSTANCE;
                    }
                    JSONArray jSONArray = new JSONArray(str2);
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // The id is optional, but name, category and url are required. A missing
                        // one makes getString throw, and the catch then drops the whole result.
                        String cleanOrNull = MathUtils.nullIfBlank(jSONObject.optString("id"));
                        JSONObject jSONObject2 = jSONObject.getJSONObject("channel");
                        String string = jSONObject2.getString("name");
                        String string2 = jSONObject2.getString("category");
                        String string3 = jSONObject2.getString("url");
                        // Only the string "1" in off hides a channel; a missing off counts as "0".
                        boolean equal = Intrinsics.areEqual(jSONObject2.optString("off", "0"), "1");
                        if (!equal) {
                            if (string2 == null) {
                                string2 = "CTPAX HD";
                            }
                            Object obj = hashMap.get(string2);
                            if (obj == null) {
                                // The ListType lookup decides the category kind, and names it does
                                // not match fall back to ChannelCategory.Generic.
                                ListType find = ListType.Finder.find(ListType.DEFAULT_FINDER, string2);
                                if (find != null) {
                                    obj = new Category(find.category, string2, string2);
                                } else {
                                    obj = new Category(ChannelCategory.Generic, string2, string2);
                                }
                                hashMap.put(string2, obj);
                            }
                            Category category = (Category) obj;
                            Channel channel = new Channel();
                            channel.setName(cleanOrNull, string);
                            channel.title = string;
                            channel.category = category;
                            channel.streamUrl = string3;
                            list.add(channel);
                        }
                    }
                    return list;
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                    return EmptyList.INSTANCE;
                }
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getStreamUrl(Channel channel) {
        // Makes no network call: the URL is the url field captured when getItems built the
        // channel.
        return channel.streamUrl;
    }
}
