package app.iptv;

import kotlin.Unit;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.actions.ActionDispatcher2;
import app.catalog.CatalogManager;
import app.content.CatchupType;
import app.content.M3uParser;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.epg2.GuideSettings;
import app.guide.Channel;
import app.guide.Program;
import app.net.HttpClient;
import app.playlist.ParseCallbacks;
import app.tasks.ChannelParser;
import app.timing.TimeZoneShift;
import vod.parser.CatalogItem;

/**
 * A provider whose channels come from an M3U playlist: the address the template builds
 * (playlistUri, e.g. from the entry's token) or the entry's own. Live addresses are the
 * playlist's; catch-up addresses follow the playlist's catchup attributes (CatchupType).
 */
public class IptvProvider extends ProviderBase {
    /** Guide address of the template; null: the playlist's url-tvg. */
    public String guideUrl;
    /** Streams the account may play at once when the playlist does not say, or null for one. */
    public final Integer connections;
    /** Host of the playlist when the template fixes it (the address is then host/token). */
    public String playlistUrl;
    /** Catch-up depth of the template in days, or null for the playlist's. */
    public Integer archiveDays;
    /** Builds the playlist address (a Uri or text); null: the entry's address. */
    public final Z4.a_2 playlistUri;
    /** The template gives catch-up to every channel (depth utcOffset hours). */
    public boolean enabled;
    /** Catch-up depth in hours the template gives (with enabled). */
    public double utcOffset;
    /** How guide times are matched to archive times. */
    public TimeZoneShift timeZone = TimeZoneShift.None;
    /** The provider's streams are encrypted (shown in the entry's information). */
    public boolean secure;
    /** Set when the last playlist had channels with catch-up. */
    public boolean rateEnabled;
    /** Login of an account-based template; null for a plain playlist. */
    public String account;
    /** Base of relative logo addresses (the playlist's url-logo). */
    public String baseUrl;
    /** What the last playlist's header said. */
    public ChannelMetadata metadata;
    /** Why the last playlist could not be read, or null. */
    public String lastError;

    /** Bits 0 to 3 of mask put the four arguments back to their defaults. */
    public IptvProvider(Integer connections, Object unused, Integer archiveDays, Z4.a_2 playlistUri, int mask) {
        this.connections = (mask & 1) != 0 ? null : connections;
        this.archiveDays = (mask & 4) != 0 ? null : archiveDays;
        this.playlistUri = (mask & 8) != 0 ? null : playlistUri;
    }

    /** The playlist address, or null when the entry lacks what it needs. */
    public Uri buildStreamUri() {
        if (playlistUri != null) {
            Object value = playlistUri.c();
            return value == null ? null : value instanceof Uri ? (Uri) value : Uri.parse(value.toString());
        }
        Catalog.ProviderEntry entry = this.config;
        if (entry == null) {
            return null;
        }
        if (playlistUrl != null) {
            if (entry.token == null) {
                return null;
            }
            String host = playlistUrl.contains("://") ? playlistUrl : "http://" + playlistUrl;
            return Uri.parse(host).buildUpon().appendPath(entry.token).build();
        }
        if (entry.url != null) {
            return Uri.parse(entry.url.trim());
        }
        // A server picked from the template's list (ServiceConnector keeps it as the tag), with
        // the login its dialog asked for: the server's login playlist, as M3uPlaylistSource asks.
        if (entry.tag == null || !entry.tag.contains("://") || entry.login == null || entry.password == null) {
            return null;
        }
        return Uri.parse(entry.tag.trim()).buildUpon().appendPath("get.php").appendQueryParameter("username", entry.login)
                .appendQueryParameter("password", entry.password).appendQueryParameter("type", "m3u_plus")
                .appendQueryParameter("output", "ts").build();
    }

    /** The entry gives an address to load the playlist from. */
    @Override
    public boolean isAvailable() {
        return buildStreamUri() != null;
    }

    @Override
    public String getLastError() {
        return lastError;
    }

    /** How many streams the account may play at once. */
    public int maxConnections() {
        ChannelMetadata meta = metadata;
        if (meta != null && meta.maxConnections != null) {
            return meta.maxConnections;
        }
        return connections != null ? connections : super.getDefaultLimit();
    }

    @Override
    public int getDefaultLimit() {
        return maxConnections();
    }

    @Override
    public List<Channel> getItems() {
        ArrayList<Channel> channels = new ArrayList<>();
        Uri uri = buildStreamUri();
        lastError = null;
        if (uri == null || config == null) {
            return channels;
        }
        try {
            String text = HttpClient.fetch(uri.toString(), headers(), null, null, 0);
            if (text == null || !text.trim().startsWith("#EXTM3U")) {
                return channels;
            }
            ChannelMetadata meta = new ChannelMetadata(config);
            a5.j_2 anyCatchup = new a5.j_2();
            a5.m_2 groups = new a5.m_2();
            HashMap<String, Object> categories = new HashMap<>();
            Z4.l_2 onStreams = streams -> {
                groups.k = streams;
                return Unit.INSTANCE;
            };
            ChannelParser onEntry = new ChannelParser(this, anyCatchup, groups, categories, channels, 1);
            new M3uParser(new BufferedReader(new StringReader(text)), new ParseCallbacks(new ActionDispatcher2(15, meta), onStreams, onEntry));
            metadata = meta;
            baseUrl = meta.logoUrl;
            rateEnabled = anyCatchup.j || meta.archiveEnabled;
        } catch (Exception e) {
            lastError = e.getMessage();
            AppGlobals.logError(e, uri.toString());
        }
        return channels;
    }

    /** Request headers the entry asks for (user agent, referer). */
    Map<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        String agent = getUserAgent(null);
        if (agent != null) {
            headers.put("User-Agent", agent);
        }
        String referer = getReferer(null);
        if (referer != null) {
            headers.put("Referer", referer);
        }
        return headers;
    }

    /** The catch-up depth in days an entry states ("catchup-days"), or the template's; null: none. */
    public Integer parseCatchup(String days, String source) {
        Integer parsed = days != null ? i5.g.W(10, days.trim()) : null;
        if (parsed != null && parsed > 0) {
            return parsed;
        }
        return archiveDays;
    }

    /** Takes a parsed channel into the list; true keeps it. */
    public boolean addChannel(Channel channel, Map item) {
        if (config != null) {
            channel.channelNumber = config.id;
        }
        Object source = item.get(M3uParser.Key.CATCHUP_SOURCE);
        if (source != null) {
            channel.setAttribute("catchup-source", source.toString());
        }
        Object type = item.get(M3uParser.Key.CATCHUP);
        if (type == null) {
            type = item.get(M3uParser.Key.CATCHUP_TYPE);
        }
        if (type != null) {
            channel.setAttribute("catchup", type.toString());
        }
        Object shift = item.get(M3uParser.Key.SHIFT);
        if (shift != null) {
            channel.setAttribute("tvg-shift", shift.toString());
        }
        if (enabled) {
            channel.catchupEnabled = true;
        }
        return channel.streamUrl != null;
    }

    @Override
    public String getStreamUrl(Channel channel) {
        return buildLiveUrl(channel);
    }

    /** The address of the channel's live stream. */
    public String buildLiveUrl(Channel channel) {
        String url = channel.streamUrl;
        if (url != null && config != null && config.token != null) {
            url = url.replace("{KEY}", config.token);
        }
        return url;
    }

    /** The address of a programme in the channel's archive, skipSeconds after its start. */
    public String buildArchiveUrl(Channel channel, Program program, int skipSeconds) {
        String live = buildLiveUrl(channel);
        if (live == null) {
            return null;
        }
        long shiftSec = timeZone == TimeZoneShift.Shift ? shiftHours(channel) * 3600L : 0L;
        long start = program.startSec + (long) skipSeconds - shiftSec;
        long end = program.endSec - shiftSec;
        long now = (System.currentTimeMillis() + AppGlobals.timeOffset) / 1000L;
        String source = channel.getAttribute("catchup-source");
        if (source == null && metadata != null) {
            source = metadata.catchupSource;
        }
        CatchupType type = CatchupType.Lookup.find(channel.getAttribute("catchup"));
        if (type == null && metadata != null) {
            type = metadata.catchupType;
        }
        if (type == null) {
            type = source != null ? CatchupType.Default : CatchupType.Shift;
        }
        switch (type) {
            case Flussonic: {
                int slash = live.lastIndexOf('/');
                int query = live.indexOf('?', slash);
                String base = live.substring(0, slash + 1);
                String tail = query >= 0 ? live.substring(query) : "";
                String file = live.substring(slash + 1, query >= 0 ? query : live.length());
                String name = file.endsWith(".ts") || file.equals("mpegts")
                        ? "timeshift_abs-" + start + ".ts"
                        : "index-" + start + "-" + Math.max(0, end - start) + ".m3u8";
                return base + name + tail;
            }
            case Timeshift:
                return withQuery(live, "timeshift=" + start + "&timenow=" + now);
            case Default:
            case Append:
                if (source != null) {
                    String filled = fill(source, start, end, now);
                    if (type == CatchupType.Default && filled.contains("://")) {
                        return filled;
                    }
                    return filled.startsWith("?") || filled.startsWith("&") ? withQuery(live, filled.substring(1)) : live + filled;
                }
                return withQuery(live, "utc=" + start + "&lutc=" + now);
            default:
                return withQuery(live, "utc=" + start + "&lutc=" + now);
        }
    }

    static int shiftHours(Channel channel) {
        String shift = channel.getAttribute("tvg-shift");
        if (shift == null) {
            return 0;
        }
        try {
            return (int) Math.round(Double.parseDouble(shift.trim().replace("+", "")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String withQuery(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /** Puts the times in a catch-up template ({utc}, ${start}, {end}, {lutc}, ${duration}, {offset}, {Y}...). */
    static String fill(String template, long start, long end, long now) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(start * 1000L);
        String result = template
                .replace("${start}", String.valueOf(start)).replace("${end}", String.valueOf(end))
                .replace("{utc}", String.valueOf(start)).replace("{start}", String.valueOf(start))
                .replace("{utcend}", String.valueOf(end)).replace("{end}", String.valueOf(end))
                .replace("{lutc}", String.valueOf(now)).replace("${timestamp}", String.valueOf(now))
                .replace("${duration}", String.valueOf(Math.max(0, end - start)))
                .replace("{duration}", String.valueOf(Math.max(0, end - start)))
                .replace("${offset}", String.valueOf(Math.max(0, now - start)))
                .replace("{offset}", String.valueOf(Math.max(0, now - start)));
        result = result.replace("{Y}", String.format(java.util.Locale.ROOT, "%04d", calendar.get(java.util.Calendar.YEAR)))
                .replace("{m}", String.format(java.util.Locale.ROOT, "%02d", calendar.get(java.util.Calendar.MONTH) + 1))
                .replace("{d}", String.format(java.util.Locale.ROOT, "%02d", calendar.get(java.util.Calendar.DAY_OF_MONTH)))
                .replace("{H}", String.format(java.util.Locale.ROOT, "%02d", calendar.get(java.util.Calendar.HOUR_OF_DAY)))
                .replace("{M}", String.format(java.util.Locale.ROOT, "%02d", calendar.get(java.util.Calendar.MINUTE)))
                .replace("{S}", String.format(java.util.Locale.ROOT, "%02d", calendar.get(java.util.Calendar.SECOND)));
        return result;
    }

    /** The archive address of the programme (ProviderBase's hook for catch-up). */
    @Override
    public String getPlayerHeaders(Channel channel, Program program, int mode) {
        return buildArchiveUrl(channel, program, mode);
    }

    /** The XMLTV addresses: the template's, else those the playlist header named. */
    public List<String> getEpgUrls(GuideSettings settings) {
        if (guideUrl != null) {
            return Collections.singletonList(guideUrl);
        }
        ChannelMetadata meta = metadata;
        return meta != null && meta.epgUrls != null ? meta.epgUrls : Collections.emptyList();
    }

    @Override
    public List<String> getCategoryNames(GuideSettings settings) {
        return getEpgUrls(settings);
    }

    @Override
    public boolean isLive() {
        return true;
    }

    @Override
    public boolean isSeekable() {
        return hasRate();
    }

    @Override
    public double getRate() {
        if (enabled && utcOffset > 0) {
            return utcOffset;
        }
        ChannelMetadata meta = metadata;
        if (meta != null && meta.archiveHours > 0) {
            return meta.archiveHours;
        }
        return archiveDays != null ? archiveDays * 24.0 : (rateEnabled ? 24.0 : 0.0);
    }

    @Override
    public boolean hasRate() {
        return enabled || rateEnabled;
    }

    @Override
    public int refreshMinutes() {
        ChannelMetadata meta = metadata;
        return meta != null ? meta.refreshMinutes : 0;
    }

    @Override
    public ExtraInfo getDefaultInfo() {
        ChannelMetadata meta = metadata;
        Integer billed = meta != null && meta.billedTill > 0 ? meta.billedTill : null;
        return new ExtraInfo(secure, billed, null, meta != null ? meta.billedMessage : null);
    }
}
