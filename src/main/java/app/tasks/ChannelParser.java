/*
 * Turns one pair of values into a side effect, picked by the id given at construction: a time
 * offset for a channel, an M3U entry turned into a Channel, or parsed guide programs handed to a
 * listener. The five Object fields are cast to different types in each branch, so the caller must
 * pass objects that match the id. Id 0 computes an offset in seconds from its two integers, marks
 * the owner channel with it and reopens the channel menu. Id 1 reads an attribute map and stream
 * URL, resolves catchup, category, logo, headers and time shift, and appends the channel to the
 * sink list if the provider accepts it. Any other id clears a shared program list, refills it for
 * the matched channel and passes it to a listener.
 */
package app.tasks;

import android.app.Activity;
import app.catalog.EpgLoader;
import app.content.CatchupType;
import app.content.M3uParser;
import kotlin.Unit;
import app.defaults.ChannelCategory;
import app.defaults.ProviderBase;
import app.epg.EpgSource;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ListType;
import app.iptv.IptvList;
import app.iptv.IptvProvider;
import kotlin.jvm.internal.Intrinsics;
import app.playlist.StreamEntry;
import app.text.StringUtils;

import app.text.StringExt;
import app.text.StringMatcher;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fields hold no fixed meaning: each branch of g casts them to its own types, so a wrong type
 * for the chosen id shows up as a ClassCastException at call time.
 */
public final class ChannelParser implements Z4.p_2 {
    public final int id;
    public final Object owner;
    public final Object marker;
    public final Object loadId;
    public final Object store;
    public final Object sink;

    public ChannelParser(Object owner, Object marker, Object loadId, Object store, Object sink, int id) {
        this.id = id;
        this.owner = owner;
        this.marker = marker;
        this.loadId = loadId;
        this.store = store;
        this.sink = sink;
    }

    @Override // Function2
    public final Object g(Object first, Object second) {
        switch (this.id) {
            case 0: {
                Integer start = (Integer) first;
                Integer end = (Integer) second;
                Integer offset;
                // Both values zero means no offset, and null is passed on to applyMarks.
                if (start.intValue() == 0 && end.intValue() == 0) {
                    offset = null;
                } else if (start.intValue() < 0) {
                    offset = Integer.valueOf((int) ((MathUtils.toMillis(start) - MathUtils.minutesToMillis(end)) / 1000L));
                } else {
                    long startMillis = MathUtils.toMillis(start);
                    offset = Integer.valueOf((int) ((MathUtils.minutesToMillis(end) + startMillis) / 1000L));
                }
                Channel channel = (Channel) this.owner;
                // Only this one channel gets the offset, wrapped in a one-element list for
                // applyMarks.
                EpgLoader.applyMarks(offset, Collections.singletonList(channel));
                ChannelMenu.showChannelMenu((Z4.a_2) this.loadId, (Z4.l_2) this.store, (Z4.l_2) this.sink, (Activity) this.marker, channel);
                return Unit.INSTANCE;
            }
            case 1: {
                // The map holds the parsed attributes of one playlist entry, keyed by
                // M3uParser.Key, and second is its stream URL; entries without a NAME are skipped.
                Map item = (Map) first;
                String url = (String) second;
                String name = (String) item.get(M3uParser.Key.NAME);
                if (name == null) {
                    return Unit.INSTANCE;
                }
                IptvProvider provider = (IptvProvider) this.owner;
                M3uParser.Key key = M3uParser.Key.CATCHUP_DAYS;
                // catchup is on when no flag is "0" and at least one catchup attribute is present
                boolean hasCatchup = !Intrinsics.areEqual(item.get(key), "0")
                        && !Intrinsics.areEqual(item.get(M3uParser.Key.CATCHUP_ENABLED), "0")
                        && !Intrinsics.areEqual(item.get(M3uParser.Key.ARCHIVE), "0")
                        && !Intrinsics.areEqual(item.get(M3uParser.Key.TIMESHIFT), "0")
                        && (item.containsKey(M3uParser.Key.CATCHUP_TYPE) || item.containsKey(M3uParser.Key.CATCHUP)
                                || item.containsKey(key) || item.containsKey(M3uParser.Key.CATCHUP_ID)
                                || item.containsKey(M3uParser.Key.CATCHUP_SOURCE) || item.containsKey(M3uParser.Key.CATCHUP_ENABLED)
                                || Intrinsics.areEqual(item.get(M3uParser.Key.ARCHIVE), "1")
                                || item.containsKey(M3uParser.Key.TIMESHIFT));
                // The holder's flag j is set once any entry has catchup, and is read back at the
                // end of this branch.
                a5.j_2 holder = (a5.j_2) this.marker;
                Integer catchup = null;
                if (hasCatchup) {
                    provider.rateEnabled = true;
                    holder.j = true;
                    // The catchup depth comes from CATCHUP_DAYS, then TIMESHIFT, then
                    // CATCHUP_ENABLED; a CATCHUP_ENABLED of "1" is only an on flag, so it gives no
                    // value and parseCatchup gets null.
                    String days = (String) item.get(key);
                    if (days == null) {
                        days = (String) item.get(M3uParser.Key.TIMESHIFT);
                        if (days == null) {
                            days = (String) item.get(M3uParser.Key.CATCHUP_ENABLED);
                            if (days == null || days.equals("1")) {
                                days = null;
                            }
                        }
                    }
                    catchup = provider.parseCatchup(days, (String) item.get(M3uParser.Key.CATCHUP_SOURCE));
                }
                String altName;
                // An alternate name is kept only for providers that are not an IptvList, and only
                // when EPG_ID differs from the entry name.
                if (provider instanceof IptvList || (altName = (String) item.get(M3uParser.Key.EPG_ID)) == null || altName.equals(name)) {
                    altName = null;
                }
                a5.m_2 groupInfo = (a5.m_2) this.loadId;
                HashMap categories = (HashMap) this.store;
                Category category;
                // When the group info carries a map, categories are built here and cached by group
                // name in the shared HashMap, so each group makes one Category and later entries
                // reuse it.
                if (groupInfo.k != null) {
                    String groupName = (String) item.get(M3uParser.Key.GROUP);
                    if (groupName == null) {
                        groupName = "Unsorted";
                    }
                    category = (Category) categories.get(groupName);
                    if (category == null) {
                        StreamEntry streamEntry = (StreamEntry) ((Map) groupInfo.k).get(groupName);
                        ListType listType;
                        // List type order: a hidden stream entry is adult, then the entry's own
                        // origin is used, then a name lookup when there is no SHIFT and ADULT is
                        // not "1"; otherwise it falls to adult.
                        if (streamEntry != null && streamEntry.hidden) {
                            listType = ListType.ADULT;
                        } else if ((streamEntry != null ? streamEntry.origin : null) != null) {
                            listType = streamEntry.origin;
                        } else if (item.get(M3uParser.Key.SHIFT) == null && !Intrinsics.areEqual(item.get(M3uParser.Key.ADULT), "1")) {
                            ListType.Finder finder = ListType.DEFAULT_FINDER;
                            String lookupName;
                            // The lookup and the category title prefer the stream entry's url over
                            // the raw group name.
                            if (streamEntry == null || (lookupName = streamEntry.url) == null) {
                                lookupName = groupName;
                            }
                            listType = ListType.Finder.find(finder, lookupName);
                        } else {
                            listType = ListType.ADULT;
                        }
                        ChannelCategory channelCategory = listType != null ? listType.category : null;
                        // A list type with no category, or no list type found, falls back to the
                        // Generic category.
                        if (channelCategory == null) {
                            channelCategory = ChannelCategory.Generic;
                        }
                        String title;
                        if (streamEntry == null || (title = streamEntry.url) == null) {
                            title = groupName;
                        }
                        category = new Category(channelCategory, groupName, title);
                        category.sourceUrl = streamEntry != null ? streamEntry.logo : null;
                        categories.put(groupName, category);
                    }
                } else {
                    // Without a group map, the category is resolved by ProviderBase from the same
                    // attributes and shared cache.
                    category = ProviderBase.resolveGroup(item, categories);
                }
                String cleanUrl = MathUtils.cleanUrl((String) item.get(M3uParser.Key.LOGO));
                // A logo ending in '/' names a directory, not an image, and is dropped; a relative
                // logo gets the provider's base URL prepended.
                if (cleanUrl == null || StringExt.endsWith(cleanUrl, '/')) {
                    cleanUrl = null;
                } else if (provider.baseUrl != null && !StringExt.contains(cleanUrl, "://", false)) {
                    cleanUrl = StringUtils.concat(provider.baseUrl, cleanUrl);
                }
                Channel channel = new Channel();
                channel.setName((String) item.get(M3uParser.Key.DISPLAY_NAME), name);
                channel.title = name;
                channel.setAlternateName(altName);
                channel.category = category;
                // An explicit HTTP_HEADERS attribute wins, so the URL is then used whole even if
                // it contains '|'.
                if (item.get(M3uParser.Key.HTTP_HEADERS) != null || !StringExt.contains(url, '|')) {
                    channel.streamUrl = url;
                } else {
                    // request headers may follow the stream URL after '|'
                    channel.streamUrl = StringExt.substringBefore(url, '|', url);
                    // Everything after the first '|' is the header string; it is scanned for a
                    // user-agent pair and then stored whole under "http-h".
                    String headers = StringExt.substringAfter(url, '|', url);
                    for (String part : (List<String>) StringExt.split(headers, new char[0], 0, 6)) {
                        if (StringExt.contains(part, '=')) {
                            List pair = StringExt.split(part, new char[0], 0, 6);
                            String headerName = (String) pair.get(0);
                            String headerValue = (String) pair.get(1);
                            if (headerName.length() != 0) {
                                // The header name is lowercased so "User-Agent" and "USER-AGENT"
                                // both match.
                                headerName = headerName.toLowerCase(Locale.getDefault());
                            }
                            if (Intrinsics.areEqual(headerName, "user-agent")) {
                                channel.setAttribute("", headerValue);
                            }
                        }
                    }
                    channel.setAttribute("http-h", headers);
                }
                String epgId = (String) item.get(M3uParser.Key.EPG_ID);
                // Without an EPG_ID the display name becomes the guide id.
                channel.epgId = epgId == null ? (String) item.get(M3uParser.Key.DISPLAY_NAME) : epgId;
                // Only an absolute http or https logo reaches the channel; a relative path left
                // without a base URL has no "://" and is dropped here.
                if (cleanUrl != null && !StringExt.isBlank(cleanUrl) && StringExt.contains(cleanUrl, "://", false) && StringMatcher.startsWith(cleanUrl, "http", false)) {
                    String cleanUrl2 = MathUtils.cleanUrl(cleanUrl);
                    if (cleanUrl2 != null) {
                        channel.group = cleanUrl2;
                    }
                }
                channel.catchupEnabled = hasCatchup;
                CatchupType catchupMode = CatchupType.Lookup.find((String) item.get(M3uParser.Key.CATCHUP));
                CatchupType catchupType = CatchupType.Lookup.find((String) item.get(M3uParser.Key.CATCHUP_TYPE));
                String timeshift = (String) item.get(M3uParser.Key.TIMESHIFT);
                // Catchup mode order: CATCHUP, then CATCHUP_TYPE, then the Timeshift mode when a
                // TIMESHIFT attribute exists and the provider has no account; each found type
                // contributes the first of its tags.
                channel.setAttribute("", catchupMode != null ? catchupMode.tags.get(0) : catchupType != null ? catchupType.tags.get(0) : timeshift != null && provider.account == null ? CatchupType.Timeshift.tags.get(0) : null);
                String shift = (String) item.get(M3uParser.Key.SHIFT);
                if (shift != null) {
                    // A shift of "0000" means no shift and is not stored.
                    if (shift.equals("0000")) {
                        shift = null;
                    }
                    if (shift != null) {
                        channel.setAttribute("", shift);
                    }
                }
                if (catchup != null) {
                    // The catchup depth from parseCatchup is converted to milliseconds and kept as
                    // the expiry time.
                    channel.expiryTime = MathUtils.daysToMillis(catchup);
                }
                String number = (String) item.get(M3uParser.Key.CHANNEL_NUMBER);
                if (number != null) {
                    // A channel number that does not parse becomes 0.
                    channel.sampleNumber = MathUtils.parseIntOr(0, number);
                }
                for (M3uParser.Key headerKey : (Iterable<M3uParser.Key>) M3uParser.Key.HEADER_KEYS) {
                    // Keys without a tag name are skipped; the rest copy their raw value into a
                    // channel attribute of that name.
                    if (headerKey.tagName != null) {
                        String attributeValue = (String) item.get(headerKey);
                        if (attributeValue != null) {
                            channel.setAttribute(headerKey.tagName, attributeValue);
                        }
                    }
                }
                String tzShift = (String) item.get(M3uParser.Key.TIMEZONE_SHIFT);
                // Time shift is normalised to a plain signed integer string: blank or "0" gives
                // null, "-02" gives "-" plus the parsed "02", "+3" drops the plus, a bare number
                // is reparsed, and any other text gives null.
                if (tzShift == null || StringExt.isBlank(tzShift) || tzShift.equals("0")) {
                    tzShift = null;
                } else if (StringExt.startsWith(tzShift, '-')) {
                    tzShift = StringUtils.concat("-", MathUtils.parseIntOr(0, tzShift.substring(1)));
                } else if (StringExt.startsWith(tzShift, '+')) {
                    tzShift = String.valueOf(MathUtils.parseIntOr(0, tzShift.substring(1)));
                } else if (MathUtils.isNumeric(tzShift)) {
                    tzShift = String.valueOf(MathUtils.parseIntOr(0, tzShift));
                } else {
                    tzShift = null;
                }
                channel.setAttribute("", tzShift);
                if (Intrinsics.areEqual((String) item.get(M3uParser.Key.TYPE), "radio")) {
                    channel.setAttribute("type", "radio");
                }
                // Only channels the provider accepts are added to the sink and can set the catchup
                // flag.
                if (provider.addChannel(channel, item)) {
                    if (!holder.j && channel.catchupEnabled) {
                        holder.j = true;
                    }
                    ((ArrayList) this.sink).add(channel);
                }
                return Unit.INSTANCE;
            }
            default: {
                String channelId = (String) first;
                // Any other id maps a guide channel id and its parsed programs onto a channel from
                // the owner map; unknown ids and empty lists are ignored.
                List parsedPrograms = (List) second;
                Channel channel = (Channel) ((Map) this.owner).get(channelId);
                if (channel == null || parsedPrograms.isEmpty()) {
                    return Unit.INSTANCE;
                }
                ((a5.j_2) this.marker).j = true;
                ArrayList programs = (ArrayList) this.loadId;
                // The same program list is cleared and refilled on every call, so after each call
                // it holds only the programs of the latest channel.
                programs.clear();
                EpgSource.parsePrograms((EpgSource) this.store, parsedPrograms, channel, programs);
                ((app.epg2.EpgLoader.LoadListener) this.sink).onChannelsMatched(channel, programs);
                return Unit.INSTANCE;
            }
        }
    }
}
