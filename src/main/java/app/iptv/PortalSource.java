package app.iptv;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.defaults.ProviderBase;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.net.HttpClient;
import vod.parser.CatalogItem;

/**
 * A Stalker (MAG) middleware portal: the set-top box protocol over {portal}/server/load.php. The
 * box is known by its MAC address (the template's function of the entry, else the entry's
 * token); a handshake gives a session token, get_all_channels the channels, and create_link the
 * address of each stream when it is played.
 */
public class PortalSource extends ProviderBase implements ArchiveLoader {
    static final String USER_AGENT = "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3";

    /** Portal address of the template; null: the entry's address. */
    public final String portal;
    /** Gives the MAC address for the entry; null: the entry's token. */
    public final Z4.l_2 macOf;
    /** Rewrites archive addresses (channel, programme, address), or null. */
    public final Z4.q_2 archiveRewriter;
    /** Session token of the last handshake. */
    String token;
    /** Catch-up depth the portal gives, in hours. */
    int archiveHours;

    /** Bits 0 to 2 of mask put the three arguments back to their defaults. */
    public PortalSource(String portal, Z4.l_2 macOf, Z4.q_2 archiveRewriter, int mask) {
        this.portal = (mask & 1) != 0 ? null : portal;
        this.macOf = (mask & 2) != 0 ? null : macOf;
        this.archiveRewriter = (mask & 4) != 0 ? null : archiveRewriter;
    }

    String mac() {
        Object mac = macOf != null ? macOf.b(config) : null;
        if (mac == null && config != null) {
            mac = config.token;
        }
        return mac != null ? mac.toString().toUpperCase(java.util.Locale.ROOT) : null;
    }

    /** The load.php address: for ".../c/" portals the server directory beside it. */
    String apiUrl() {
        String base = portal != null ? portal : config != null ? config.url : null;
        if (base == null) {
            return null;
        }
        base = base.trim();
        if (!base.contains("://")) {
            base = "http://" + base;
        }
        if (base.endsWith(".php")) {
            return base;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (base.endsWith("/c")) {
            base = base.substring(0, base.length() - 2);
        }
        return base + "/server/load.php";
    }

    Map<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", USER_AGENT);
        headers.put("X-User-Agent", "Model: MAG250; Link: WiFi");
        String mac = mac();
        headers.put("Cookie", "mac=" + (mac != null ? Uri.encode(mac) : "") + "; stb_lang=en; timezone=UTC");
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /** One portal call; the "js" member of the answer (an object or an array), or null. */
    Object call(String type, String action, Map<String, String> params) {
        String api = apiUrl();
        if (api == null || mac() == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(api).buildUpon()
                .appendQueryParameter("type", type)
                .appendQueryParameter("action", action);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        builder.appendQueryParameter("JsHttpRequest", "1-xml");
        try {
            String text = HttpClient.fetch(builder.build().toString(), headers(), null, null, 0);
            return text == null ? null : new JSONObject(text).opt("js");
        } catch (Exception e) {
            AppGlobals.logError(e, api);
            return null;
        }
    }

    /** Handshake (and login when the entry has one); false when the portal does not answer. */
    boolean connect() {
        token = null;
        Object js = call("stb", "handshake", null);
        if (!(js instanceof JSONObject)) {
            return false;
        }
        token = ((JSONObject) js).optString("token", null);
        if (token == null) {
            return false;
        }
        Catalog.ProviderEntry entry = config;
        if (entry != null && entry.login != null && entry.password != null) {
            HashMap<String, String> login = new HashMap<>();
            login.put("login", entry.login);
            login.put("password", entry.password);
            call("stb", "do_auth", login);
        }
        call("stb", "get_profile", null);
        return true;
    }

    @Override
    public List<Channel> getItems() {
        ArrayList<Channel> channels = new ArrayList<>();
        if (!connect()) {
            return channels;
        }
        HashMap<String, Category> genres = new HashMap<>();
        Object genreJs = call("itv", "get_genres", null);
        if (genreJs instanceof JSONArray) {
            JSONArray array = (JSONArray) genreJs;
            for (int i = 0; i < array.length(); i++) {
                JSONObject genre = array.optJSONObject(i);
                if (genre != null && genre.has("id")) {
                    String title = genre.optString("title", genre.optString("id"));
                    genres.put(genre.optString("id"), new Category(ChannelCategory.Generic, title, title));
                }
            }
        }
        Object js = call("itv", "get_all_channels", null);
        JSONArray data = js instanceof JSONObject ? ((JSONObject) js).optJSONArray("data") : js instanceof JSONArray ? (JSONArray) js : null;
        if (data == null) {
            return channels;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null || item.optString("cmd", "").isEmpty()) {
                continue;
            }
            Channel channel = new Channel();
            String name = item.optString("name", item.optString("id"));
            channel.setName(null, name);
            channel.title = name;
            channel.streamUrl = item.optString("cmd");
            channel.channelNumber = config != null ? config.id : 0;
            channel.sampleNumber = item.optInt("number", 0);
            String xmltv = item.optString("xmltv_id", "");
            channel.epgId = xmltv.isEmpty() ? name : xmltv;
            String logo = item.optString("logo", "");
            if (logo.contains("://")) {
                channel.group = logo;
            }
            channel.category = genres.get(item.optString("tv_genre_id"));
            if (item.optInt("tv_archive", 0) == 1) {
                channel.catchupEnabled = true;
                archiveHours = Math.max(archiveHours, item.optInt("tv_archive_duration", 0));
            }
            channel.setAttribute("portal-id", item.optString("id"));
            channels.add(channel);
        }
        return channels;
    }

    /** Asks the portal for the playable address of a command ("ffmpeg http://..." gives the address). */
    String createLink(String type, String cmd) {
        if (cmd == null) {
            return null;
        }
        if (token == null && !connect()) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", cmd);
        params.put("forced_storage", "0");
        params.put("disable_ad", "0");
        Object js = call(type, "create_link", params);
        String link = js instanceof JSONObject ? ((JSONObject) js).optString("cmd", null) : null;
        if (link == null) {
            return null;
        }
        int space = link.indexOf(' ');
        return space >= 0 && !link.startsWith("http") ? link.substring(space + 1).trim() : link.trim();
    }

    /** The portal's guide rows for channel (its "js" array: start/stop timestamps, name, descr), or null. */
    public JSONArray shortEpg(Channel channel) {
        String id = channel.getAttribute("portal-id");
        if (id == null || token == null && !connect()) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ch_id", id);
        params.put("size", "10");
        Object js = call("itv", "get_short_epg", params);
        return js instanceof JSONArray ? (JSONArray) js : null;
    }

    @Override
    public String getStreamUrl(Channel channel) {
        String cmd = channel.streamUrl;
        if (cmd != null && cmd.startsWith("http") && !cmd.contains("localhost")) {
            return cmd;
        }
        return createLink("itv", cmd);
    }

    /** The archive address: the live address in the server's archive form, then the template's rewrite. */
    @Override
    public String getPlayerHeaders(Channel channel, Program program, int mode) {
        String live = getStreamUrl(channel);
        if (live == null) {
            return null;
        }
        long start = program.startSec + (long) mode;
        int slash = live.lastIndexOf('/');
        int query = live.indexOf('?', slash);
        String url = live.substring(0, slash + 1) + "index-" + start + "-" + Math.max(0, program.endSec - start) + ".m3u8"
                + (query >= 0 ? live.substring(query) : "");
        if (archiveRewriter != null) {
            Object rewritten = archiveRewriter.f(channel, program, url);
            if (rewritten != null) {
                url = rewritten.toString();
            }
        }
        return url;
    }

    @Override
    public String request(String path, CatalogItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", path);
        if (token == null && !connect()) {
            return null;
        }
        Object js = call("vod", "create_link", params);
        return js != null ? new JSONObject(java.util.Collections.singletonMap("js", js)).toString() : null;
    }

    @Override
    public String requestSeries(String seriesId, String seasonId, String episodeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("movie_id", seriesId);
        params.put("season_id", seasonId != null ? seasonId : "0");
        params.put("episode_id", episodeId != null ? episodeId : "0");
        if (token == null && !connect()) {
            return null;
        }
        Object js = call("vod", "get_ordered_list", params);
        return js != null ? new JSONObject(java.util.Collections.singletonMap("js", js)).toString() : null;
    }

    @Override
    public boolean isLive() {
        return true;
    }

    @Override
    public boolean isSeekable() {
        return archiveHours > 0;
    }

    @Override
    public double getRate() {
        return archiveHours;
    }
}
