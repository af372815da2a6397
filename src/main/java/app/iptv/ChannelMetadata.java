package app.iptv;

import java.util.List;

import app.content.CatchupType;
import app.defaults.Catalog;

/**
 * What the header of an M3U playlist (#EXTM3U line) states for the whole list: guide and logo
 * addresses, catch-up kind and depth, connection limit, billing and refresh hints, a VOD library.
 * Filled by ActionDispatcher kind 15 while IptvProvider reads the list.
 */
public final class ChannelMetadata {
    public final Catalog.ProviderEntry provider;
    public CatchupType catchupType;
    public boolean archiveEnabled;
    /** Catch-up depth in hours, 0 when the header gives none. */
    public int archiveHours;
    public String catchupSource;
    public List<String> epgUrls;
    public String logoUrl;
    public Integer maxConnections;
    /** Paid until (seconds), 0 when not stated. */
    public int billedTill;
    public String billedMessage;
    /** Reload every so many minutes, 0 for never. */
    public int refreshMinutes;
    /** Reload at this time (ms), -1 for none. */
    public long refreshAt = -1L;
    public boolean vodEnabled;
    public String vodLibrary;

    public ChannelMetadata(Catalog.ProviderEntry provider) {
        this.provider = provider;
    }

    /** Depth from "catchup-days" (days) or "catchup-time" (seconds); the entry's option "a:d" wins. */
    public void setArchiveDuration(String days, String seconds) {
        int hours = 0;
        Integer parsedDays = days != null ? i5.g.W(10, days.trim()) : null;
        if (parsedDays != null && parsedDays > 0) {
            hours = parsedDays * 24;
        } else {
            Integer parsedSeconds = seconds != null ? i5.g.W(10, seconds.trim()) : null;
            if (parsedSeconds != null && parsedSeconds > 0) {
                hours = Math.max(1, parsedSeconds / 3600);
            }
        }
        String own = provider != null ? provider.cache.get("a:d") : null;
        Integer ownDays = own != null ? i5.g.W(10, own.trim()) : null;
        if (ownDays != null && ownDays > 0) {
            hours = ownDays * 24;
        }
        if (hours > 0) {
            archiveHours = hours;
        }
    }
}
