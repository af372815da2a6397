package app.iptv;

import android.net.Uri;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AppGlobals;
import app.defaults.Catalog;
import app.net.HttpClient;

/**
 * Loads VOD lists from the address an entry gives. A page is asked for with the caller's
 * parameters and the page number ("p"); the answer's entries (its "js" member's "data", or the
 * answer itself when it is an array) go to the callback.
 */
public final class VodLoader {
    public final Catalog.ProviderEntry entry;

    public VodLoader(Catalog.ProviderEntry entry) {
        this.entry = entry;
    }

    /** One page of the list the parameters name; the callback gets its entries (empty on failure). */
    public static void fetchPage(VodLoader loader, Map params, Z4.l_2 callback, int page, boolean unused, int mask) {
        String base = loader.entry != null ? loader.entry.url : null;
        JSONArray entries = null;
        if (base != null) {
            Uri.Builder builder = Uri.parse(base).buildUpon();
            for (Object key : params.keySet()) {
                builder.appendQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
            }
            builder.appendQueryParameter("p", String.valueOf(page));
            builder.appendQueryParameter("JsHttpRequest", "1-xml");
            entries = loader.fetchEntries(builder.build().toString());
        }
        callback.b(entries != null ? entries : new JSONArray());
    }

    /** The entries of the answer at url, or null when it cannot be had or read. */
    public final JSONArray fetchEntries(String url) {
        try {
            String text = HttpClient.fetch(url, null, null, null, 0);
            if (text == null) {
                return null;
            }
            text = text.trim();
            if (text.startsWith("[")) {
                return new JSONArray(text);
            }
            JSONObject answer = new JSONObject(text);
            Object js = answer.opt("js");
            if (js instanceof JSONArray) {
                return (JSONArray) js;
            }
            if (js instanceof JSONObject) {
                return ((JSONObject) js).optJSONArray("data");
            }
            return answer.optJSONArray("data");
        } catch (Exception e) {
            AppGlobals.logError(e, url);
            return null;
        }
    }
}
