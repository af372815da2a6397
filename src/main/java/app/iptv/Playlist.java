package app.iptv;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.defaults.Catalog;
import app.epg2.BatchLoader;
import app.epg2.GuideSettings;
import app.guide.Channel;
import app.net.HttpClient;
import app.tasks.ChannelActions;
import app.tasks.ItemFilter;

/**
 * A playlist provider whose guide comes from a JSON guide service rather than XMLTV:
 * entriesAt(time, ids) asks it for the programmes of some channels around a time. The service is
 * the one the entry's option "epg:api" names, else the server the playlist comes from (so a
 * local test server answers both); no host is fixed here.
 */
public final class Playlist extends IptvProvider {
    /** Entry option naming the guide service. */
    public static final String API_OPTION = "epg:api";
    /** Channels asked for in one request. */
    static final int BATCH = 50;
    /** Days of guide asked for, before and after today. */
    static final int DAYS_BACK = 1;
    static final int DAYS_AHEAD = 2;

    /** One channel of the guide answer: its id and names, and its programmes. */
    public static final class Entry {
        public String id;
        public String nameEn;
        public String nameRu;
        public final ArrayList<Segment> segments = new ArrayList<>();
    }

    /** One programme: title (text), times in seconds, description. */
    public static final class Segment {
        public String text;
        public int start;
        public int end;
        public String description;
    }

    public Playlist() {
        super(null, null, null, null, 15);
    }

    /** The address of the guide service, or null when neither the option nor the playlist gives one. */
    public String guideServer() {
        Catalog.ProviderEntry entry = this.config;
        if (entry == null) {
            return null;
        }
        String api = entry.cache.get(API_OPTION);
        if (api != null && !api.trim().isEmpty()) {
            return api.trim();
        }
        Uri playlist = buildStreamUri();
        if (playlist == null || playlist.getScheme() == null || playlist.getEncodedAuthority() == null) {
            return null;
        }
        return playlist.getScheme() + "://" + playlist.getEncodedAuthority();
    }

    /**
     * The programmes of the channels (ids joined by ',') on the day around timeSeconds:
     * GET {server}/epg?time=..&ids=.. answering {"epg":{"channels":[{"id":..,"epg":[{"text",
     * "start","end","description"}]}]}}.
     */
    public List<Entry> entriesAt(int timeSeconds, String ids) {
        ArrayList<Entry> entries = new ArrayList<>();
        String server = guideServer();
        if (server == null || ids == null || ids.isEmpty()) {
            return entries;
        }
        String url = Uri.parse(server).buildUpon().appendPath("epg")
                .appendQueryParameter("time", String.valueOf(timeSeconds))
                .appendQueryParameter("ids", ids).build().toString();
        ItemFilter reader = new ItemFilter(4, entries);
        HttpClient.request(url, headers(), false, null, null, null, reader, 0);
        return entries;
    }

    /** Loads the guide of the channels that have a guide id, a batch of channels and a day at a time. */
    @Override
    public void fillItems(Collection items, GuideSettings settings, BatchLoader loader) {
        LinkedHashMap<String, Channel> byId = new LinkedHashMap<>();
        for (Object item : items) {
            Channel channel = (Channel) item;
            if (channel.epgId != null) {
                byId.put(channel.epgId, channel);
            }
        }
        ArrayList<String> ids = new ArrayList<>(byId.keySet());
        for (int from = 0; from < ids.size(); from += BATCH) {
            List<String> batch = ids.subList(from, Math.min(ids.size(), from + BATCH));
            LinkedHashMap<String, Channel> part = new LinkedHashMap<>();
            for (String id : batch) {
                part.put(id, byId.get(id));
            }
            ChannelActions load = new ChannelActions(this, String.join(",", batch), settings, part, loader);
            for (int day = -DAYS_BACK; day <= DAYS_AHEAD; day++) {
                if (config != null && !config.enabled) {
                    return;
                }
                load.b(day);
            }
        }
    }

    @Override
    public List<String> getEpgUrls(GuideSettings settings) {
        return java.util.Collections.emptyList();
    }
}
