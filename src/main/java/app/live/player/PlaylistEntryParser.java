/*
 * One-argument callback whose behaviour is fixed by the constructor used: each constructor sets
 * kind and spreads its arguments over the shared generic fields. Kind 0 tests a CatalogItem
 * against a wanted name, season, episode, title and year, and stores the first match in
 * VodInfo.item. Kind 1 handles one JSON object key, reading icon, name, type and adult into
 * holders and skipping any other value. Kind 2 takes one M3U line at a time: directive lines
 * collect attributes in the EnumMap, and an allowed URL line turns them into a movie or series
 * Video item in the catalog tree. Any throwable is rethrown unchanged.
 */
package app.live.player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.util.JsonReader;

import app.content.ContentSink;
import app.content.M3uParser;
import app.cache.io.ConfigHolder;
import app.playlist.PlaylistParser;
import vod.parser.CatalogItem;
import app.guide.ItemType;
import app.iptv.AllowedHosts;
import app.core.JsonUtils;
import app.util.MathUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Locale;

import studio.daldefen.ottnavigator.VodPlayController;

public final class PlaylistEntryParser implements Z4.l_2 {
    /**
     * What each field holds depends on kind; the three constructors below give the mapping for
     * each.
     */
    public final Object handler;
    public final Object input;
    public final Object defaultGroup;
    public final Serializable entries;
    public final Object rootGroup;
    public final Object sink;
    /**
     * Set to 0, 1 or 2 by the constructor chosen; b() switches on it, and every value other than 0
     * and 1 takes the M3U path.
     */
    public final int kind;

    /**
     * Kind 0 mapping: input is the wanted name, defaultGroup the season, entries the episode,
     * rootGroup the title and sink the year.
     */
    public PlaylistEntryParser(VodPlayController.VodInfo handler, String input, Integer defaultGroup, Integer entries, String rootGroup, Integer sink) {
        super();
        kind = 0;
        this.handler = handler;
        this.input = input;
        this.defaultGroup = defaultGroup;
        this.entries = entries;
        this.rootGroup = rootGroup;
        this.sink = sink;
    }

    /**
     * Kind 2 mapping: rootGroup is the parent for movies, defaultGroup the parent for series
     * folders, entries a scratch list for title tokens, and sink receives each new item's config.
     */
    public PlaylistEntryParser(M3uParser handler, EnumMap input, CatalogItem rootGroup, CatalogItem defaultGroup, ArrayList entries, ContentSink sink) {
        kind = 2;
        this.handler = handler;
        this.input = input;
        this.rootGroup = rootGroup;
        this.defaultGroup = defaultGroup;
        this.entries = entries;
        this.sink = sink;
    }

    /**
     * Kind 1 mapping: defaultGroup, rootGroup and entries receive the icon, name and type strings,
     * and sink receives the adult flag.
     */
    public PlaylistEntryParser(PlaylistParser handler, JsonReader input, a5.m_2 rootGroup, a5.m_2 defaultGroup, a5.m_2 entries, a5.j_2 sink, String extra) {
        kind = 1;
        this.handler = handler;
        this.input = input;
        this.rootGroup = rootGroup;
        this.defaultGroup = defaultGroup;
        this.entries = entries;
        this.sink = sink;
    }

    @Override
    public final Object b(Object value) {
        try {
            Unit result;
            switch (kind) {
                case 0:
                    CatalogItem candidate = (CatalogItem) value;
                    VodPlayController.VodInfo target = (VodPlayController.VodInfo) handler;
                    // All conditions must hold, and a null Integer field never matches. An item
                    // that is already set is never replaced, so the first matching candidate wins.
                    // For example, a wanted season 1 and episode 2 ignore an item with season 1
                    // and episode 3.
                    if (target.item == null && Intrinsics.areEqual(input, candidate.config.name) && defaultGroup != null && ((Integer) defaultGroup).intValue() == candidate.config.season && entries != null && ((Integer) entries).intValue() == candidate.config.episode && Intrinsics.areEqual(rootGroup, candidate.config.title) && sink != null && ((Integer) sink).intValue() == candidate.config.year) {
                        target.item = candidate;
                    }
                    return Unit.INSTANCE;

                case 1:
                    String key = (String) value;
                    PlaylistParser source = (PlaylistParser) handler;
                    JsonReader output = (JsonReader) input;

                    result = Unit.INSTANCE;
                    // When parseKey gives null, the method returns at once without reading or
                    // skipping the value.
                    String key2 = PlaylistParser.parseKey(key, output);
                    if (key2 == null) {
                        return result;
                    }
                    switch (key2) {
                        case "icon": {
                            a5.m_2 holder = (a5.m_2) defaultGroup;
                            holder.k = JsonUtils.readString(output, "icon", source.parseContext);
                            break;
                        }
                        case "name": {
                            a5.m_2 holder = (a5.m_2) rootGroup;
                            holder.k = JsonUtils.readString(output, "name", source.parseContext);
                            break;
                        }
                        case "type": {
                            a5.m_2 holder = (a5.m_2) entries;
                            holder.k = JsonUtils.readString(output, "type", source.parseContext);
                            break;
                        }
                        case "adult": {
                            a5.j_2 holder = (a5.j_2) sink;
                            holder.j = JsonUtils.readBoolean(output);
                            break;
                        }
                        default:
                            // The value of an unhandled key must be skipped so the reader moves on
                            // to the next name instead of stopping on an unread value.
                            output.skipValue();
                    }
                    return result;
                default:
                    String input = (String) value;
                    // Lines for which q0 is true return at once and leave the collected attributes
                    // untouched.
                    if (i5.k_2.q0(input)) {
                        return Unit.INSTANCE;
                    }
                    EnumMap kind = (EnumMap) this.input;
                    // A '#' line is a directive: parseDirective stores its attributes in the map,
                    // where the next URL line reads them.
                    if (input.charAt(0) == '#') {
                        M3uParser.parseDirective(input, kind);
                        return Unit.INSTANCE;
                    }
                    // The line must match one of AllowedHosts.hosts through e0. If none matches,
                    // it returns without clearing the map, so the attributes stay for the next
                    // line.
                    Iterator it = AllowedHosts.hosts.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return Unit.INSTANCE;
                        }
                        if (i5.h_2.e0(input, (String) it.next(), false)) {
                            break;
                        }
                    }
                    M3uParser.Key tag = M3uParser.Key.NAME;
                    String title = (String) kind.get(tag);
                    // Without a usable NAME attribute nothing is added and the map is kept.
                    if (title == null || i5.k_2.q0(title)) {
                        return Unit.INSTANCE;
                    }
                    N4.d_2<Boolean, Boolean> isDetectedMovie;
                    // Classification order: the path markers /movie/, /movies/ and /series/ come
                    // first, then the TYPE attribute, then the file extension. The first test that
                    // matches decides, so a /movie/ URL with TYPE "series" counts as a movie.
                    if (i5.k_2.g0(input, "/movie/", false)) {
                        isDetectedMovie = new N4.d_2<>(Boolean.TRUE, Boolean.FALSE);
                    } else if (i5.k_2.g0(input, "/movies/", false)) {
                        isDetectedMovie = new N4.d_2<>(Boolean.TRUE, Boolean.FALSE);
                    } else if (i5.k_2.g0(input, "/series/", false)) {
                        isDetectedMovie = new N4.d_2<>(Boolean.FALSE, Boolean.TRUE);
                    } else if (Intrinsics.areEqual(kind.get(M3uParser.Key.TYPE), "movie")) {
                        isDetectedMovie = new N4.d_2<>(Boolean.TRUE, Boolean.FALSE);
                    } else if (Intrinsics.areEqual(kind.get(M3uParser.Key.TYPE), "series")) {
                        isDetectedMovie = new N4.d_2<>(Boolean.FALSE, Boolean.TRUE);
                    } else if (Intrinsics.areEqual(kind.get(M3uParser.Key.TYPE), "series")) {
                        isDetectedMovie = new N4.d_2<>(Boolean.FALSE, Boolean.TRUE);
                    } else {
                        // Fall back to the file extension of the URL without its query
                        boolean isMovie = O4.n_2.q(AllowedHosts.movieExtensions,
                                i5.k_2.K0(input, "?") != null ? i5.k_2.I0(i5.k_2.K0(input, "?"), '.', i5.k_2.K0(input, "?")).toLowerCase(Locale.getDefault()) : null);
                        // A match by extension only ever marks a movie, never a series.
                        isDetectedMovie = new N4.d_2<>(isMovie, Boolean.FALSE);
                    }
                    boolean isMovie = isDetectedMovie.j;
                    boolean isSeries = isDetectedMovie.k;
                    // A line classed as neither movie nor series clears the map and adds nothing.
                    if (!isMovie && !isSeries) {
                        kind.clear();
                        return Unit.INSTANCE;
                    }
                    // flags is 1 whenever a CATCHUP attribute is present; it marks newly created
                    // group folders and the new Video item as flagged.
                    int flags = kind.get(M3uParser.Key.CATCHUP) != null ? 1 : 0;
                    String group = MathUtils.nullIfBlank((String) kind.get(M3uParser.Key.GROUP));
                    // The LOGO attribute value, blank turned to null, is stored as config.language
                    // on new series folders and on the Video item.
                    String lang = MathUtils.nullIfBlank((String) kind.get(M3uParser.Key.LOGO));
                    String path = i5.k_2.N0((String) kind.get(tag)).toString();
                    // When D0 holds, the title is longer than 5 characters and index 3 is '|', the
                    // first four characters are cut off. For example, "ABC|Title" becomes "Title"
                    // before N0 is applied.
                    if (i5.k_2.D0(path, '|') && path.length() > 5 && path.charAt(3) == '|') {
                        String after = path.substring(4);
                        path = i5.k_2.N0(after).toString();
                    }
                    CatalogItem rootItem = (CatalogItem) rootGroup;
                    CatalogItem defaultItem = (CatalogItem) defaultGroup;
                    // With a group, a movie goes into a folder of that name under rootGroup and a
                    // series into one under defaultGroup. A missing folder is created and flagged
                    // when there is catchup, and the first child with an equal name is reused.
                    // Without a group, movies stay under rootGroup and series go under
                    // defaultGroup.
                    if (group != null) {
                        if (isMovie) {
                            CatalogItem categoryItem = null;
                            Iterator it2 = rootItem.children.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                CatalogItem next = (CatalogItem) it2.next();
                                if (Intrinsics.areEqual(next.config.name, group)) {
                                    categoryItem = next;
                                    break;
                                }
                            }
                            if (categoryItem == null) {
                                categoryItem = new CatalogItem(rootItem, ItemType.Folder);
                                categoryItem.setName(group);
                                if (flags != 0) {
                                    categoryItem.flagged = Boolean.TRUE;
                                }
                                rootItem.children.add(categoryItem);
                            }
                            rootItem = categoryItem;
                        } else {
                            CatalogItem categoryItem = null;
                            Iterator it3 = defaultItem.children.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                CatalogItem next = (CatalogItem) it3.next();
                                if (Intrinsics.areEqual(next.config.name, group)) {
                                    categoryItem = next;
                                    break;
                                }
                            }
                            rootItem = categoryItem;
                            if (rootItem == null) {
                                rootItem = new CatalogItem(defaultItem, ItemType.Folder);
                                rootItem.setName(group);
                                if (flags != 0) {
                                    rootItem.flagged = Boolean.TRUE;
                                }
                                defaultItem.children.add(rootItem);
                            }
                        }
                    } else if (!isMovie) {
                        rootItem = defaultItem;
                    }
                    int season = 0;
                    int episode = 0;
                    if (isSeries) {
                        String rawSeason = (String) kind.get(M3uParser.Key.SEASON);
                        // Parsed base 10 through W; a missing or unparsable value gives 0, and the
                        // same holds for the episode below.
                        season = rawSeason != null && (i5.g.W(10, rawSeason) != null) ? i5.g.W(10, rawSeason).intValue() : 0;
                        String rawEpisode = (String) kind.get(M3uParser.Key.EPISODE);
                        episode = rawEpisode != null && (i5.g.W(10, rawEpisode) != null) ? i5.g.W(10, rawEpisode).intValue() : 0;
                        // The title is scanned only when both values are 0. A token from splitInto
                        // counts if it is 2 to 4 characters long and numeric after its first
                        // character. S or s sets the season and E or e the episode, a positive
                        // value removes the token from the title through c0, and a later token
                        // with the same letter overwrites an earlier one. S00 sets 0 and leaves
                        // the title unchanged.
                        if (season == 0 && episode == 0) {
                            // Take season/episode from tokens like S01 or E02 in the title
                            ArrayList parts = (ArrayList) entries;
                            MathUtils.splitInto(path, parts);
                            Iterator it4 = parts.iterator();
                            while (it4.hasNext()) {
                                String part = (String) it4.next();
                                int len = part.length();
                                if (2 <= len && len < 5 && MathUtils.isNumeric(part.substring(1))) {
                                    char first = part.charAt(0);
                                    if (first == 'S' || first == 's') {
                                        int value2 = Integer.parseInt(part.substring(1));
                                        season = value2;
                                        if (season > 0) {
                                            path = i5.k_2.N0(i5.h_2.c0(path, part, "", false)).toString();
                                        }
                                    } else if (first == 'E' || first == 'e') {
                                        int value2 = Integer.parseInt(part.substring(1));
                                        episode = value2;
                                        if (episode > 0) {
                                            path = i5.k_2.N0(i5.h_2.c0(path, part, "", false)).toString();
                                        }
                                    }
                                }
                            }
                        }
                        // Episodes are grouped in a folder named after the cleaned title. An
                        // existing child with that name is reused, and a new folder gets lang as
                        // its language.
                        CatalogItem seriesItem = null;
                        Iterator it5 = rootItem.children.iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            CatalogItem next = (CatalogItem) it5.next();
                            if (Intrinsics.areEqual(next.config.name, path)) {
                                seriesItem = next;
                                break;
                            }
                        }
                        if (seriesItem == null) {
                            CatalogItem seriesFolder = new CatalogItem(rootItem, ItemType.Folder);
                            seriesFolder.setName(path);
                            seriesFolder.config.language = lang;
                            rootItem.children.add(seriesFolder);
                            rootItem = seriesFolder;
                        } else {
                            rootItem = seriesItem;
                        }
                    }
                    // The Video item takes the cleaned title as its name, and its config goes to
                    // sink.insert with index 0 before season, episode and language are set on it.
                    CatalogItem childItem = new CatalogItem(rootItem, ItemType.Video);
                    childItem.setName(path);
                    ConfigHolder config = childItem.config;
                    ((ContentSink) sink).insert(0, config);
                    childItem.config.season = season;
                    childItem.config.episode = episode;
                    childItem.config.language = lang;
                    // rawTitle keeps the whole URL line, passed through N0.
                    childItem.rawTitle = i5.k_2.N0(input).toString();
                    if (flags != 0) {
                        childItem.flagged = Boolean.TRUE;
                    }
                    // For each key that has a tagName, the value from the map, if present, is
                    // copied onto the item as an attribute under that tag name.
                    for (M3uParser.Key map : M3uParser.Key.ALL) {
                        if (map.tagName != null) {
                            String mapValue = (String) kind.get(map);
                            if (mapValue != null) {
                                childItem.setAttribute(map.tagName, mapValue);
                            }
                        }
                    }
                    rootItem.children.add(childItem);
                    // Clearing here stops one entry's attributes from carrying over to the next
                    // URL line.
                    kind.clear();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JsonReader) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
