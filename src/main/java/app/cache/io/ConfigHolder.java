package app.cache.io;

import java.util.List;

import app.core.RefreshInterval;

/**
 * One programme or media record: a guide event of a channel (start and end in milliseconds,
 * channel id) and the metadata of a catalogue item (title, season and episode, year, image,
 * description, people, genres, rating, version numbers of an update record). Fields are plain
 * values that the parsers fill and the screens read; unset text is null, unset numbers are 0.
 */
public final class ConfigHolder {
    public String id;
    public String key;
    public String name;
    public String title;
    public String subtitle;
    public String description;
    public String channelId;
    public long start;
    public long end;
    public long expiry;
    public long lastUpdate;
    public int season;
    public int episode;
    public int part;
    public int limit;
    public int type;
    public int count;
    public int number;
    public int rank;
    public int year;
    public double rating;
    /** Minimum viewer age of a catalogue item (18 for adult content), 0 when not given. */
    public int ageRating;
    public long durationMillis;
    public int epochSecs;
    public int addedAt;
    public int refresh;
    public boolean enabled = true;
    public boolean hidden;
    public String imageUrl;
    public String language;
    public String path;
    public String date;
    public String tag;
    public String serverId;
    public String source;
    public String episodeName;
    public String episodeInfo;
    public List<String> cast;
    public List<String> director;
    public List<String> genre;
    public List<String> countries;
    public List items;
    public List channels;
    public int major;
    public int minor;
    public int patch;
    public int version;
    public int flags;
    public int mode;
    public String extra;
    /** The record as kept in the binary cache (EntryCodec): times, lists and small numbers. */
    public long createdMs;
    public long updatedMs;
    public List<String> primaryList;
    public List<String> secondaryList;
    public List<String> extraList;
    public List<String> trailingList;
    public int status;
    public int level;
    public int priority;
    public String note;
    public String comment;
    public long size;
    public int position;

    public ConfigHolder() {
    }

    /** A guide event of the channel with that id, from start to end (milliseconds). */
    public ConfigHolder(long start, long end, String channelId) {
        this.start = start;
        this.end = end;
        this.channelId = channelId;
    }

    /** The title to show: the title, else the name. */
    public String getTitle() {
        return title != null ? title : name;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getPrimaryList() {
        return primaryList;
    }

    public List<String> getSecondaryList() {
        return secondaryList;
    }

    public List<String> getExtraList() {
        return extraList;
    }

    public List<String> getTrailingList() {
        return trailingList;
    }

    public String getSource() {
        return source;
    }

    public List<String> getGenres() {
        return genre;
    }

    public List<String> getActors() {
        return cast;
    }

    public List<String> getDirectors() {
        return director;
    }

    public List<String> getCountries() {
        return countries;
    }

    public boolean isHidden() {
        return hidden;
    }

    /** A record that stands alone, not an episode of a series. */
    public boolean isStandalone() {
        return season == 0 && episode == 0;
    }

    /**
     * A copy for another channel (bit 0x1 of mask keeps the channel) moved by shift (bit 0x2
     * keeps the times).
     */
    public static ConfigHolder copy(ConfigHolder from, String channelId, RefreshInterval shift, int mask) {
        ConfigHolder c = new ConfigHolder();
        c.id = from.id;
        c.key = from.key;
        c.name = from.name;
        c.title = from.title;
        c.subtitle = from.subtitle;
        c.description = from.description;
        c.channelId = (mask & 1) != 0 || channelId == null ? from.channelId : channelId;
        long delta = (mask & 2) != 0 || shift == null ? 0L : shift.millis;
        c.start = from.start + delta;
        c.end = from.end + delta;
        c.expiry = from.expiry;
        c.lastUpdate = from.lastUpdate;
        c.season = from.season;
        c.episode = from.episode;
        c.part = from.part;
        c.limit = from.limit;
        c.type = from.type;
        c.count = from.count;
        c.number = from.number;
        c.rank = from.rank;
        c.year = from.year;
        c.rating = from.rating;
        c.ageRating = from.ageRating;
        c.durationMillis = from.durationMillis;
        c.epochSecs = from.epochSecs;
        c.addedAt = from.addedAt;
        c.refresh = from.refresh;
        c.enabled = from.enabled;
        c.hidden = from.hidden;
        c.imageUrl = from.imageUrl;
        c.language = from.language;
        c.path = from.path;
        c.date = from.date;
        c.tag = from.tag;
        c.serverId = from.serverId;
        c.source = from.source;
        c.episodeName = from.episodeName;
        c.episodeInfo = from.episodeInfo;
        c.cast = from.cast;
        c.director = from.director;
        c.genre = from.genre;
        c.countries = from.countries;
        c.items = from.items;
        c.channels = from.channels;
        c.major = from.major;
        c.minor = from.minor;
        c.patch = from.patch;
        c.version = from.version;
        c.flags = from.flags;
        c.mode = from.mode;
        c.extra = from.extra;
        c.createdMs = from.createdMs;
        c.updatedMs = from.updatedMs;
        c.primaryList = from.primaryList;
        c.secondaryList = from.secondaryList;
        c.extraList = from.extraList;
        c.trailingList = from.trailingList;
        c.status = from.status;
        c.level = from.level;
        c.priority = from.priority;
        c.note = from.note;
        c.comment = from.comment;
        c.size = from.size;
        c.position = from.position;
        return c;
    }
}
