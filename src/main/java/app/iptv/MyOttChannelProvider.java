/*
 * Builds the channel list for one fixed OTT service from its "now playing" JSON and forms that
 * service's live, archive and timeshift stream URLs. getItems fetches one JSON object whose values
 * each describe a channel, and turns each into a Channel with a name, an id, an optional image URL
 * and a category mapped from a numeric class key. The stream methods put config.token and the
 * channel guid, taken from ch_id, into the service's URL paths. getPlayerHeaders uses
 * AppGlobals.timeOffset to decide whether a programme is already over.
 */
package app.iptv;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.EmptyList;
import app.core.AppGlobals;
import app.defaults.ChannelCategory;
import app.defaults.ProviderBase;
import app.epg2.GuideSettings;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.net.HttpClient;
import app.text.StringExt;
import app.text.StringMatcher;
import app.util.MathUtils;

public final class MyOttChannelProvider extends ProviderBase {
    @Override public double getRate() {
        return 168;
    }
    
    /**
     * Any exception, such as a missing required key (org.json getString throws), drops the whole
     * list and returns the shared empty list after logging the raw response.
     */
    @Override public List<Channel> getItems() {
        List<Channel> res = EmptyList.INSTANCE;
        String inputJson = null;
        try {
            inputJson = HttpClient.fetch("http://myott.tv/api/channel_now", null, null, null, 62);
            if (inputJson == null) {
                return res;
            }
            
            JSONObject jt = new JSONObject(inputJson);
            // The top-level keys are not used as data; each key only leads to its channel object.
            JSONArray namesJson = jt.names();
            
            if (namesJson == null) {
                return res;
            }
            
            final List<Channel> list = new ArrayList<Channel>(namesJson.length());
            
            for(int i = 0, count = namesJson.length(); i < count; ++i) {
                String name = namesJson.getString(i);
                JSONObject jchr = jt.getJSONObject(name);
                if (jchr == null) {
                    continue;
                }
                
                Channel ch = new Channel();
                String id =  jchr.getString("ch_id");
                // While config.cutoffTime is below the fixed threshold, the channel id is also
                // passed to setName; from the threshold on, the name is set without it.
                if (config.cutoffTime < 1618645516000L) {
                    ch.setName(id, jchr.getString("channel_name"));
                } else {
                    ch.setName(null, jchr.getString("channel_name"));
                }
                // The same ch_id serves as guid, which goes into stream URLs, and as epgId.
                ch.guid = id;
                ch.epgId = id;
                ch.title = jchr.getString("channel_name");

                String iconUrl2 = "http://myott.tv/images/" + jchr.getString("img");
                // A URL is kept only if it is non-blank, contains "://" and starts with "http"; a
                // rejected URL leaves ch.group unchanged.
                String iconUrl3 = iconUrl2 != null && !StringExt.isBlank(iconUrl2) && StringExt.contains(iconUrl2, "://", false) && StringMatcher.startsWith(iconUrl2, "http", false) ? iconUrl2 : null;
                String iconUrl4 = iconUrl3 == null ? null : MathUtils.cleanUrl(iconUrl3);
                if (iconUrl4 != null) {
                    ch.group = iconUrl4;
                }

                JSONObject jcat = jchr.getJSONObject("category");
                // Generic is the fallback, kept for keys outside "1" to "9" and for a null
                // normalized name.
                ChannelCategory cat1 = ChannelCategory.Generic;
                Category cat = new Category(cat1, jcat.getString("class"), jcat.getString("name"));
                ch.category = cat;
                String categoryKey = cat.normalizedName;
                if (categoryKey != null) {
                    // A switch on a string hash, confirmed by equals. Each key is a single digit,
                    // so its hash is its char code: "1" is 49 and "9" is 57. Key "5" maps back to
                    // Generic.
                    switch(categoryKey.hashCode()) {
                        case 49:
                            if (categoryKey.equals("1")) {
                                cat1 = ChannelCategory.Sports;
                            }
                            break;
                        case 50:
                            if (categoryKey.equals("2")) {
                                cat1 = ChannelCategory.Information;
                            }
                            break;
                        case 51:
                            if (categoryKey.equals("3")) {
                                cat1 = ChannelCategory.Movies;
                            }
                            break;
                        case 52:
                            if (categoryKey.equals("4")) {
                                cat1 = ChannelCategory.Children;
                            }
                            break;
                        case 53:
                            if (categoryKey.equals("5")) {
                                cat1 = ChannelCategory.Generic;
                            }
                            break;
                        case 54:
                            if (categoryKey.equals("6")) {
                                cat1 = ChannelCategory.Music;
                            }
                            break;
                        case 55:
                            if (categoryKey.equals("7")) {
                                cat1 = ChannelCategory.Adult;
                            }
                            break;
                        case 56:
                            if (categoryKey.equals("8")) {
                                cat1 = ChannelCategory.Foreign;
                            }
                            break;
                        case 57:
                            if (categoryKey.equals("9")) {
                                cat1 = ChannelCategory.News;
                            }
                    }
                }

                // The type is set after the Category was built with Generic, so the mapped value
                // replaces it.
                cat.type = cat1;
                // Catch-up is on only for a positive "rec"; a missing field counts as 0, so it is
                // off.
                ch.catchupEnabled = jchr.optInt("rec", 0) > 0;
                
                list.add(ch);
            }
            
            return list;
        } catch (Exception ex) {
            Log.e("Provider", ex.getMessage() + " with json " + inputJson, ex);
            return res;
        }
    }
    
    @Override
    public String getStreamUrl(Channel ch) {
        // The live stream URL has the form stream/<token>/<guid>.m3u8.
        return "http://myott.tv/stream/" + this.config.token + "/" + ch.guid + ".m3u8";
    }
    
    @Override public List<String> getCategoryNames(@Nullable GuideSettings settings) {
        // One fixed gzipped XMLTV source is returned whatever settings are given.
        return Collections.singletonList("http://myott.tv//api/epg.xml.gz");
    }
    
    @Override public @Nullable String getPlayerHeaders(Channel ch, Program prog, int offsetSec) {
        // progStart is the programme start in seconds, shifted by the playback offset. The current
        // time is adjusted by AppGlobals.timeOffset in the same way in both branches.
        long progStart = prog.startSec + offsetSec;
        long progEnd = prog.getEndMillis();
        long timeNow = System.currentTimeMillis() + AppGlobals.timeOffset;
        String url;
        // Finished programmes play from the archive, running ones via timeshift
        if (progEnd < timeNow) {
            url = "http://myott.tv/stream/" + this.config.token + "/" + ch.guid + ".m3u8?archive=" + progStart;
        } else {
            // In the timeshift branch, timenow is sent in whole seconds. For example,
            // 1700000000500 ms of adjusted time becomes 1700000000.
            int timeNowSecs = (int)((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000L);
            url = "http://myott.tv/stream/" + this.config.token + "/" + ch.guid + ".m3u8?timeshift=" + progStart + "&timenow=" + timeNowSecs;
        }

        return url;
    }

    @Override public int getDefaultLimit() {
        return 3;
    }

    @Override public boolean hasRate() { return true; }
}
