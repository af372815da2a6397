package app.iptv;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.guide.ItemType;
import vod.parser.CatalogItem;

/**
 * Reads the episodes of a portal series into catalogue items. Each episode's payload carries the
 * series reference (id, "m", "sn") with its own episode number ("ep"), the shape the portal link
 * parsers read back.
 */
public final class IptvLoader {

    /**
     * For each entry of episodes (a number, or an object with "id" and "name") adds a playable
     * child of parent to out. ref holds the series id, its movie id, season and episode.
     */
    public void load(JSONArray episodes, CatalogItem parent, ArrayList out, androidx.fragment.app.B_2 ref) {
        for (int i = 0; i < episodes.length(); i++) {
            Object entry = episodes.opt(i);
            JSONObject object = entry instanceof JSONObject ? (JSONObject) entry : null;
            String episode = object != null ? object.optString("id", String.valueOf(i + 1)) : String.valueOf(entry);
            CatalogItem item = new CatalogItem(parent, ItemType.Video);
            item.providerId = parent.providerId;
            item.level = parent.level + 1;
            item.index = i;
            item.config.title = object != null ? object.optString("name", episode) : episode;
            item.config.season = parent.config.season;
            item.config.episode = i + 1;
            LinkedHashMap<String, Object> payload = new LinkedHashMap<>();
            payload.put("id", ref.a);
            payload.put("m", ref.b);
            payload.put("sn", ref.c);
            payload.put("ep", episode);
            item.payload = new JSONObject(payload).toString();
            out.add(item);
        }
    }
}
