/*
 * Resolves playable links for catalog items by asking an ArchiveLoader for JSON and pulling a
 * "cmd" string out of its "js" object. There are four LinkParser strategies. One follows the
 * item's stored link. The other three read a JSON payload on the item (keys id, m, sn and ep) to
 * request a movie file, a specific episode, or the first usable entry of a series. Each returns
 * null when a response is empty, lacks the expected nodes, or gives a cmd that fails its checks.
 * Unparsable text and missing required fields surface as JSONException.
 */
package app.iptv;

import app.util.MathUtils;
import vod.parser.CatalogItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LinkParsers {
    /**
     * Blank input is treated as "{}" and so yields an empty object. A "js" value that is absent or
     * not an object also yields a fresh empty JSONObject, so callers can chain optJSONArray
     * without a null check. Text that is not JSON still throws JSONException.
     */
    public static JSONObject parseJsObject(String text) throws JSONException {
        String cleaned = MathUtils.nullIfBlank(text);
        if (cleaned == null) {
            cleaned = "{}";
        }
        JSONObject json = new JSONObject(cleaned);
        Object value = json.opt("js");
        if (value == null) {
            return new JSONObject();
        }
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return new JSONObject();
    }

    public static final class SeriesLinkParser implements LinkParser {
        @Override
        public final String resolve(ArchiveLoader loader, CatalogItem item) throws JSONException {
            androidx.fragment.app.B_2 ref;
            if (item != null) {
                String payload = item.payload;
                // Payload keys fill the B_2 fields in order (id, then m, sn and ep), which are
                // read back later as a, b, c and d. The last three are null when nullIfBlank
                // returns null for them.
                if (payload != null && i5.k_2.D0(payload, '{')) {
                    JSONObject json = new JSONObject(payload);
                    String id = json.optString("id");
                    String nid = MathUtils.nullIfBlank(json.optString("m"));
                    String season = MathUtils.nullIfBlank(json.optString("sn"));
                    String episode = MathUtils.nullIfBlank(json.optString("ep"));
                    ref = new androidx.fragment.app.B_2(id, nid, season, episode);
                } else {
                    ref = null;
                }
            } else {
                ref = null;
            }
            if (ref == null) {
                return null;
            }
            // Requests the whole series by id, with no season or episode.
            JSONArray data = parseJsObject(loader.requestSeries(
                    (String) ref.a, null, null)).optJSONArray("data");
            if (data == null) {
                return null;
            }
            int length = data.length();
            String link = null;
            int i = 0;
            // Only the first entry whose cmd passes g0 with "://" is used; later entries are never
            // examined. A data array with no such entry gives null.
            while (i < length) {
                JSONObject episode = data.getJSONObject(i);
                String epCmd = episode.optString("cmd");
                if (epCmd != null && i5.k_2.g0(epCmd, "://", false)) {
                    String url = i5.k_2.G0(epCmd, ' ', epCmd);
                    // When h0 does not find '?' in the cmd, the per-file endpoint is asked for
                    // another URL. Its cmd replaces url only if the G0 form passes e0 with "http";
                    // otherwise the cmd-derived url is kept.
                    if (!i5.k_2.h0(epCmd, '?')) {
                        int id2 = episode.getInt("id");
                        String fileBody = loader.request(
                                "/media/file_" + id2 + ".mpg", item);
                        // link is set only when the body passes the g0 check, so parseJsObject
                        // sees either that body or the still-null link.
                        if (i5.k_2.g0(fileBody, "cmd\":\"", false)) {
                            link = fileBody;
                        }
                        JSONObject parsed = parseJsObject(link);
                        String pc = parsed.optString("cmd");
                        if (pc != null && i5.h_2.e0(i5.k_2.G0(pc, ' ', pc), "http", false)) {
                            url = i5.k_2.G0(pc, ' ', pc);
                        }
                    }
                    // The resolved URL is stored on item.link as well as returned.
                    item.link = url;
                    return url;
                }
                i++;
            }
            return null;
        }
    }

    public static final class DirectLinkParser implements LinkParser {
        /**
         * When true, a cmd that fails the "http" check is rejected outright. When false, its G0
         * form may still be accepted.
         */
        public final boolean strict;

        public DirectLinkParser(boolean strict) {
            this.strict = strict;
        }

        @Override
        public final String resolve(ArchiveLoader loader, CatalogItem item) throws JSONException {
            String raw;
            String link;
            String decoded;
            String link2 = item.link;
            // Returns null when the item has no link, when q0 accepts the response, or when the
            // response contains an empty cmd value.
            if (link2 == null || i5.k_2.q0(raw = loader.request(link2, item)) || i5.k_2.g0(raw, "cmd\":\"\"", false)) {
                return null;
            }
            JSONObject json = new JSONObject(raw);
            JSONObject js = json.optJSONObject("js");
            if (js == null) {
                return null;
            }
            String cmd = js.optString("cmd");
            // A cmd passing e0 with "http" is returned as it is. Otherwise, a non-strict parser
            // accepts the G0 form only when the cmd contains " http" and not "://localhost".
            if (cmd != null && !i5.h_2.e0(cmd, "http", false)) {
                if (!strict && !i5.k_2.g0(cmd, "://localhost", false) && i5.k_2.g0(cmd, " http", false)) {
                    decoded = i5.k_2.G0(cmd, ' ', cmd);
                } else {
                    decoded = null;
                }
                link = decoded;
            } else {
                link = cmd;
            }
            return link;
        }
    }

    public static final class EpisodeLinkParser implements LinkParser {
        @Override
        public final String resolve(ArchiveLoader loader, CatalogItem item) throws JSONException {
            androidx.fragment.app.B_2 ref;
            if (item != null) {
                String payload = item.payload;
                if (payload != null && i5.k_2.D0(payload, '{')) {
                    JSONObject json = new JSONObject(payload);
                    String id = json.optString("id");
                    String nid = MathUtils.nullIfBlank(json.optString("m"));
                    String season = MathUtils.nullIfBlank(json.optString("sn"));
                    String episode = MathUtils.nullIfBlank(json.optString("ep"));
                    ref = new androidx.fragment.app.B_2(id, nid, season, episode);
                } else {
                    ref = null;
                }
            } else {
                ref = null;
            }
            if (ref == null) {
                return null;
            }
            // Series (m), episode (ep) and season (sn) must all be present; if any is missing, the
            // method returns null before making a request.
            String series = (String) ref.b;
            if (series == null) {
                return null;
            }
            String episode = (String) ref.d;
            if (episode == null) {
                return null;
            }
            String season = (String) ref.c;
            if (season == null) {
                return null;
            }
            // Arguments go in the order series, season, episode, and only the first data entry is
            // used.
            JSONArray data = parseJsObject(loader.requestSeries(series, season, episode)).optJSONArray("data");
            if (data == null) {
                return null;
            }
            if (data.length() < 1) {
                return null;
            }
            JSONObject episodeInfo = data.optJSONObject(0);
            // getString throws JSONException if the first entry has no id.
            String id = episodeInfo.getString("id");
            String fileBody = loader.request("/media/file_" + id + ".mpg", item);

            if (!i5.k_2.q0(fileBody) && !i5.k_2.g0(fileBody, "cmd\":\"\"", false)) {
                JSONObject parsed = new JSONObject(fileBody);
                JSONObject jsNode = parsed.optJSONObject("js");
                if (jsNode == null) {
                    return null;
                }
                String cmd = jsNode.optString("cmd");
                if (cmd == null) {
                    return null;
                }
                if (!i5.h_2.e0(cmd, "http", false)) {
                    // A cmd that does not pass e0 survives only if it contains a space, its G0
                    // form passes e0 with "http", and it contains '?'. The G0 form is then
                    // returned; otherwise null.
                    if (i5.k_2.h0(cmd, ' ') && i5.h_2.e0(i5.k_2.G0(cmd, ' ', cmd), "http", false) && i5.k_2.h0(cmd, '?')) {
                        cmd = i5.k_2.G0(cmd, ' ', cmd);
                    } else {
                        cmd = null;
                    }
                }
                return cmd;
            }
            return null;
        }
    }

    public static final class VodLinkParser implements LinkParser {
        @Override
        public final String resolve(ArchiveLoader loader, CatalogItem item) throws JSONException {
            androidx.fragment.app.B_2 ref;
            if (item != null) {
                String payload = item.payload;
                if (payload != null && i5.k_2.D0(payload, '{')) {
                    JSONObject json = new JSONObject(payload);
                    String id = json.optString("id");
                    String nid = MathUtils.nullIfBlank(json.optString("m"));
                    String season = MathUtils.nullIfBlank(json.optString("sn"));
                    String episode = MathUtils.nullIfBlank(json.optString("ep"));
                    ref = new androidx.fragment.app.B_2(id, nid, season, episode);
                } else {
                    ref = null;
                }
            } else {
                ref = null;
            }
            if (ref == null) {
                return null;
            }
            String id = (String) ref.a;
            // Movies use /media/<id>.mpg, while episode lookups use /media/file_<id>.mpg.
            String video = loader.request("/media/" + id + ".mpg", item);
            if (!i5.k_2.q0(video) && !i5.k_2.g0(video, "cmd\":\"\"", false)) {
                JSONObject json = new JSONObject(video);
                JSONObject jsNode = json.optJSONObject("js");
                if (jsNode == null) {
                    return null;
                }
                String cmd = jsNode.optString("cmd");
                if (cmd == null) {
                    return null;
                }
                // There is no fallback here: a cmd failing the "http" check gives null.
                if (!i5.h_2.e0(cmd, "http", false)) {
                    cmd = null;
                }
                return cmd;
            }
            return null;
        }
    }

    public interface LinkParser {
        /**
         * Returns the resolved link, or null when none can be found.
         */
        String resolve(ArchiveLoader loader, CatalogItem item) throws JSONException;
    }
}
