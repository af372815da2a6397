package app.epg2;

import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.guide.Channel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.BufferedReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads one XMLTV document (tv / channel / programme) and hands the programmes of every
 * playlist channel it can match to the batch: by the XMLTV channel id against the channels'
 * guide ids, and by the id and display names against their names.
 */
public final class EpgConsumer {
    public final GuideSettings settings;
    public final GuideSettings.ItemIndex channels;
    public final EpgLoader.LoadListener batch;
    public final SourceConfig source;
    /** Optional: gets each XMLTV channel as (id, display names). */
    public final Z4.p_2 onChannel;
    /** Optional: gets each programme kept as (channel id, start ms, stop ms, title). */
    public final Z4.r_2 onProgramme;

    public EpgConsumer(GuideSettings settings, GuideSettings.ItemIndex channels, EpgLoader.LoadListener batch, SourceConfig source, Z4.p_2 onChannel, Z4.r_2 onProgramme) {
        this.settings = settings;
        this.channels = channels;
        this.batch = batch;
        this.source = source;
        this.onChannel = onChannel;
        this.onProgramme = onProgramme;
    }

    /** One programme as read, before it is matched to channels. */
    private static final class Entry {
        long start;
        long stop;
        String title;
        String subtitle;
        String description;
        int season;
        int episode;
    }

    /**
     * Parses the document. 0 when it was XMLTV with at least one programme, 1 when it was not
     * (the caller may then try the source's fallbacks).
     */
    public int parse(BufferedReader reader) throws Exception {
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        // Programmes that ended over 7 days ago, or start past the guide's day limit, are skipped.
        long min = now - 7L * 24 * 3600 * 1000;
        Long maxDays = settings != null ? settings.maxDays : null;
        long max = maxDays != null ? now + maxDays : Long.MAX_VALUE;

        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(reader);
        Map<String, List<String>> names = new HashMap<>();
        Map<String, List<Entry>> programmes = new LinkedHashMap<>();
        boolean sawTv = false;
        int count = 0;
        String channelId = null;
        Entry entry = null;
        String entryChannel = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                if (event == XmlPullParser.END_TAG) {
                    String tag = parser.getName();
                    if ("programme".equals(tag) && entry != null) {
                        if (entry.title != null && entry.stop > min && entry.start < max) {
                            List<Entry> list = programmes.get(entryChannel);
                            if (list == null) {
                                list = new ArrayList<>();
                                programmes.put(entryChannel, list);
                            }
                            list.add(entry);
                            count++;
                            if (onProgramme != null) {
                                onProgramme.m(entryChannel, entry.start, entry.stop, entry.title);
                            }
                        }
                        entry = null;
                    } else if ("channel".equals(tag)) {
                        if (onChannel != null && channelId != null) {
                            List<String> displayNames = names.get(channelId);
                            onChannel.g(channelId, displayNames != null ? displayNames : new ArrayList<>(java.util.Collections.singletonList(channelId)));
                        }
                        channelId = null;
                    }
                }
                continue;
            }
            switch (parser.getName()) {
                case "tv":
                    sawTv = true;
                    break;
                case "channel":
                    channelId = parser.getAttributeValue(null, "id");
                    break;
                case "display-name":
                    if (channelId != null && entry == null) {
                        String name = parser.nextText().trim();
                        if (!name.isEmpty()) {
                            names.computeIfAbsent(channelId, k -> new ArrayList<>()).add(name);
                        }
                    }
                    break;
                case "programme":
                    entryChannel = parser.getAttributeValue(null, "channel");
                    entry = new Entry();
                    entry.start = parseTime(parser.getAttributeValue(null, "start"));
                    String stop = parser.getAttributeValue(null, "stop");
                    entry.stop = stop != null ? parseTime(stop) : entry.start;
                    if (entryChannel == null || entry.start <= 0) {
                        entry = null;
                    }
                    break;
                case "title":
                    if (entry != null && entry.title == null) {
                        entry.title = parser.nextText().trim();
                    }
                    break;
                case "sub-title":
                    if (entry != null && entry.subtitle == null) {
                        entry.subtitle = parser.nextText().trim();
                    }
                    break;
                case "desc":
                    if (entry != null && entry.description == null) {
                        entry.description = parser.nextText().trim();
                    }
                    break;
                case "episode-num":
                    if (entry != null && "xmltv_ns".equals(parser.getAttributeValue(null, "system"))) {
                        readEpisode(parser.nextText(), entry);
                    }
                    break;
                default:
                    break;
            }
        }
        if (!sawTv) {
            return 1;
        }
        for (Map.Entry<String, List<Entry>> item : programmes.entrySet()) {
            for (Channel channel : match(item.getKey(), names.get(item.getKey()))) {
                ArrayList<ConfigHolder> list = new ArrayList<>(item.getValue().size());
                for (Entry read : item.getValue()) {
                    ConfigHolder holder = new ConfigHolder(read.start, read.stop, channel.name);
                    holder.title = read.title;
                    holder.subtitle = read.subtitle;
                    holder.description = read.description;
                    holder.season = read.season;
                    holder.episode = read.episode;
                    list.add(holder);
                }
                batch.onChannelsMatched(channel, list);
            }
        }
        return count > 0 ? 0 : 1;
    }

    /** The playlist channels an XMLTV channel stands for. */
    @SuppressWarnings("unchecked")
    private Collection<Channel> match(String id, List<String> displayNames) {
        LinkedHashSet<Channel> found = new LinkedHashSet<>();
        if (channels == null) {
            return found;
        }
        Object byId = channels.query.get(key(id));
        if (byId == null) {
            byId = channels.query.get(id);
        }
        if (byId instanceof Collection) {
            found.addAll((Collection<Channel>) byId);
        } else if (byId instanceof Channel) {
            found.add((Channel) byId);
        }
        List<String> keys = new ArrayList<>();
        keys.add(id);
        if (displayNames != null) {
            keys.addAll(displayNames);
        }
        for (String name : keys) {
            Object byName = channels.name.get(key(name));
            if (byName instanceof Collection) {
                found.addAll((Collection<Channel>) byName);
            }
        }
        return found;
    }

    private static String key(String name) {
        return name.length() == 0 ? name : name.toLowerCase(Locale.getDefault());
    }

    /** "yyyyMMddHHmmss +zzzz" (zone optional, UTC when missing) in ms; 0 when unreadable. */
    static long parseTime(String text) {
        if (text == null) {
            return 0L;
        }
        String value = text.trim();
        try {
            if (value.length() > 14 && value.indexOf(' ') > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
                return format.parse(value.substring(0, 14) + " " + value.substring(value.indexOf(' ') + 1).trim()).getTime();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(value.length() > 14 ? value.substring(0, 14) : value).getTime();
        } catch (ParseException | IndexOutOfBoundsException e) {
            return 0L;
        }
    }

    /** xmltv_ns is "season.episode.part", counted from 0 ("1.4." is season 2, episode 5). */
    private static void readEpisode(String text, Entry entry) {
        String[] parts = text.split("\\.", -1);
        entry.season = number(parts.length > 0 ? parts[0] : "");
        entry.episode = number(parts.length > 1 ? parts[1] : "");
    }

    private static int number(String part) {
        String value = part.trim();
        int slash = value.indexOf('/');
        if (slash >= 0) {
            value = value.substring(0, slash).trim();
        }
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value) + 1;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
