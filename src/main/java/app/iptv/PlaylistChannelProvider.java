/*
 * Reads a user-supplied M3U playlist into channels and, when extra URLs are set, loads per-channel
 * programme JSON and archive links. getItems downloads config.url, or a default playlist path
 * under a bare host. It hands the text to M3uParser, whose callbacks fill the channel list and a
 * shared category map. fillItems needs channels that have an epgId and a channelsUrl; it sends
 * each channel's parsed programmes to the BatchLoader. Stream and archive URLs are taken from each
 * channel's streamUrl after "{KEY}" is replaced with config.token. The public fields switch
 * features on: channelsUrl for programme loading and the Xtream flag, epgUrl for the guide source,
 * and archiveEnabled with archiveHours for the rate.
 */
package app.iptv;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.actions.ActionDispatcher2;
import app.cache.io.ConfigHolder;
import kotlin.collections.EmptyList;
import app.content.M3uParser;
import app.core.AppGlobals;
import app.defaults.ProviderBase;
import app.epg2.BatchLoader;
import app.epg2.GuideSettings;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.net.HttpClient;
import app.playlist.ParseCallbacks;
import app.settings.Logger;
import app.tasks.ItemMapper;
import app.text.StringMatcher;
import app.util.MathUtils;

public final class PlaylistChannelProvider extends ProviderBase {
    /**
     * Base URL for programme requests; each channel is fetched from <channelsUrl>/channel/<epgId>.
     */
    public @Nullable String channelsUrl;
    public @Nullable String catalogUrl;
    public @Nullable String epgUrl;
    public boolean archiveEnabled;
    /**
     * Returned as the rate; it applies only when archiveEnabled makes hasRate true.
     */
    public int archiveHours;
    
    @Override public int getMaxThreads() { return 3; }
    
    @Override public List<Channel> getItems() {
        try {
            String playlistUrl = this.config.url;
            if (playlistUrl == null) {
                return new ArrayList<Channel>();
            }
            
            // The URL goes through Logger.resolveUrl before parsing.
            Uri uri = Uri.parse(Logger.resolveUrl(Logger.INSTANCE, playlistUrl));
            // A bare host gets the default playlist path
            Uri playlistUri = uri.getQuery() == null && uri.getFragment() == null
                    && (uri.getPath() == null || uri.getPath().length() < 2)
                    ? uri.buildUpon().appendPath("ottplayer").appendPath("playlist.m3u").build() : uri;
            String playlist = HttpClient.fetch(String.valueOf(playlistUri), null, null, null, 62);
            if (playlist == null) {
                return new ArrayList<Channel>();
            }
            
            // A response that does not begin with the #EXTM3U header is treated as not a playlist
            // and yields an empty list.
            if (!StringMatcher.startsWith(playlist, "#EXTM3U", false)) {
                return new ArrayList<Channel>();
            }
            
            // Categories are shared through this map by name so that channels in the same group
            // can reuse one Category.
            final Map<String, Category> categories = new HashMap<String, Category>();
            ArrayList items = new ArrayList<Channel>();
            
            BufferedReader tempReader = new BufferedReader(new StringReader(playlist));
            // The parser fills items while reading the playlist
            new M3uParser(tempReader, new ParseCallbacks(
                new ActionDispatcher2(14, this),
                new ItemMapper(this, categories, items, 1),
                10
            ));
            
            return items;
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
            return new ArrayList<Channel>();
        }
    }
    
    /**
     * Only channels that have an epgId are requested, one HTTP call each.
     */
    @Override public void fillItems(Collection<Channel> channels, GuideSettings settings, BatchLoader listener) {
        String inputUrl = this.channelsUrl;
        if (inputUrl == null) {
            return;
        }
        
        List<ConfigHolder> epgList = new ArrayList<ConfigHolder>();
        List<Channel> epgChs = new ArrayList<Channel>();
        
        for (Channel it : channels) {
            if (it.epgId != null) {
                epgChs.add(it);
            }
        }
        
        for (Channel ch : epgChs) {
            // Checked before each channel, so turning the provider off stops the remaining fetches
            // partway through.
            if (!this.config.enabled) {
                return;
            }

            try {
                // One list is reused for every channel, so its contents are replaced once the loop
                // moves on after onChannelsMatched.
                epgList.clear();

                String inputJson = HttpClient.fetch(Uri.parse(inputUrl).buildUpon().appendPath("channel").appendPath(ch.epgId).toString(), null, null, null, 62);
                if (inputJson == null) {
                    continue;
                }

                JSONObject json = new JSONObject(inputJson);
                Iterator<String> jkeys = json.keys();

                // Each value in the response is one programme; keys that are not objects are
                // skipped.
                while(jkeys.hasNext()) {
                    String key = jkeys.next();
                    JSONObject jpr = json.optJSONObject(key);
                    if (jpr == null) {
                        continue;
                    }

                    String title = jpr.optString("name");
                    if (title == null) {
                        continue;
                    }
                    
                    int startTime = jpr.optInt("time", 0);
                    int endTime = jpr.optInt("time_to", 0);
                    // With no time_to, the end is start plus duration. For example, time 1000 and
                    // duration 600 give an end of 1600.
                    if (endTime == 0) {
                        endTime = startTime + jpr.optInt("duration", 0);
                    }
                    
                    String descr = jpr.optString("descr");
                    // Entries without a usable start or end, both in epoch seconds, are dropped.
                    // The rest are stored in milliseconds, so 1000 to 1600 becomes 1000000 to
                    // 1600000.
                    if ((startTime == 0 || endTime == 0)) {
                        continue;
                    }

                    ConfigHolder item = new ConfigHolder((long)startTime * 1000L, (long)endTime * 1000L, ch.name);
                    item.title = title;
                    item.description = descr;
                    
                    epgList.add(item);
                }
                
                listener.onChannelsMatched(ch, epgList);
            } catch (Exception ex) {
            }
        }
    }
    
    @Override public String getStreamUrl(Channel channel) {
        String streamUrl = channel.streamUrl;
        // A missing token replaces "{KEY}" with an empty string; a channel without a streamUrl
        // gives null.
        return streamUrl != null ? StringMatcher.replace(streamUrl, "{KEY}", this.config.token == null? "" : this.config.token, true) : null;
    }
    
    @Override public List<String> getCategoryNames(@Nullable GuideSettings settings) {
        String catUrl = this.epgUrl;
        // With no epgUrl set, no guide source is listed.
        List<String> out = catUrl == null? EmptyList.INSTANCE : Collections.singletonList(catUrl);
        return out;
    }
    
    @Override public @Nullable String getPlayerHeaders(Channel channel, Program prog, int seconds) {
        String streamUrl = channel.streamUrl;
        String resolvedUrl = streamUrl != null ? StringMatcher.replace(streamUrl, "{KEY}", this.config.token == null ? "" : this.config.token, true) : null;
        
        Uri.Builder uriBuilder = Uri.parse(resolvedUrl).buildUpon();
        // The archive start is the programme start in seconds plus the requested offset.
        long progStart = prog.startSec + (long)seconds ;
        Uri.Builder builder1 = uriBuilder.appendQueryParameter("archive", String.valueOf(progStart));
        long progEnd = prog.startSec + (long)seconds;
        Number duration = prog.getDurationSec();
        // The limits come from 2 and 3 hours expressed in minutes, converted to milliseconds and
        // then to seconds.
        int minDurationSec = (int)(MathUtils.minutesToMillis(2 * 60) / 1000L) ;
        int maxDurationSec = (int)(MathUtils.minutesToMillis(3 * 60) / 1000L);
        // Archive end is the start plus the duration, kept between the two limits
        progEnd = progEnd + Math.min(Math.max(minDurationSec, duration.longValue()), maxDurationSec);
        // archive_end is placed after archive in the query string.
        String resultUrl = builder1.appendQueryParameter("archive_end", String.valueOf(progEnd)).toString() ;
        return resultUrl;
    }

    @Override public double getRate() { return this.archiveHours; }
    
    @Override public boolean isXtreamProvider() { return this.channelsUrl != null ? true : false; }
    @Override public boolean hasCustomHeaders() {
        // Both a playlist URL and a token must be set.
        return this.config.url != null && this.config.token != null ? true : false;
    }
    @Override public boolean hasRate() { return this.archiveEnabled; } 
}
