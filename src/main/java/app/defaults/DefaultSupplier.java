/*
 * Supplies defaults and runs small app actions through one c() method, whose branch is fixed by
 * the variant given at construction. Most variants return a constant, a list or a map. Others
 * build the provider catalog keyed by name, match channels to remote and local icons, or stop
 * schedulers and reset playback and parental state, returning Unit. Defaults wraps instances in
 * N4.f_2 lazies, and variant 1 itself reads Defaults.primaryOptions. The action variants change
 * shared static state in Scheduler, ParentalControl, BitFlags and PlaybackNotifier.
 */
package app.defaults;

import app.settings.UrlKeys;

import app.collections.ArrayUtils;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import app.collections.EmptyMap;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.MapUtils;

import android.net.Uri;

import app.settings2.StartupActions;
import app.settings2.AppSettings;
import app.settings2.AppFlags;

import app.chars.CharCase;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.catalog.ChannelRepository;
import app.catalog.ParentalControl;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.StreamResolver;
import app.catalog.TaskScheduler;
import app.catalog.YearLabels;
import kotlin.Unit;
import app.favorites.Filter;
import app.live.player.BitFlags;
import app.settings.DialogUtils;
import app.guide.Channel;
import app.epg.EpgSource;
import app.provider.ReplacingDataSource;
import app.util.MathUtils;
import app.text.StringExt;
import kotlin.jvm.internal.Intrinsics;
import app.core.UrlBuilder;
import app.res.StringTable;
import app.store.Analytics;
import app.catalog.RefreshTask;
import app.store.StoreEntry;
import app.store.StoreGroup;
import playback.PlaybackManager;
import app.content.TitleFilter;
import studio.daldefen.ottnavigator.NavigatorApplication;
import sync.SyncClient;

public final class DefaultSupplier implements Z4.a_2 {
    /**
     * Picks which branch of c() runs; it is fixed at construction, so one instance always yields
     * the same kind of value or action.
     */
    public final int variant;

    public DefaultSupplier(int i) {
        this.variant = i;
    }

    /**
     * Each call computes its result again and caches nothing here, so a caller that wants one
     * shared value wraps the supplier in N4.f_2, as Defaults does.
     */
    @Override
    public final Object c() {
        // Shared floor for map capacities in cases 8 and 18: any capacity
        // CollectionCapacity.mapCapacity returns below 16 is replaced by 16.
        int defaultCapacity = 16;
        NavigatorApplication navigator = null;
        // Stays null unless AppFlags.isEnabled in case 8; filterNotNull then drops the null before
        // the map is built.
        Provider optional = null;
        // Read only by the default branch, which returns it when the difficulty is not negative.
        boolean flag = false;
        switch (this.variant) {
            case 0:
                // Maps the numeric content-type codes 1 to 5 to a slug each, e.g. 2 gives
                // "tv-series".
                return MapUtils.mapOf(new N4.d_2(1, "movie"), new N4.d_2(2, "tv-series"), new N4.d_2(3, "tv-show"), new N4.d_2(4, "sports"), new N4.d_2(5, "cartoon"));
            case 1:
                // Returns the keys of the lazily built primaryOptions map in that map's iteration
                // order; reading it forces primaryOptions to be computed.
                return ListUtils2.toList(((Map) Defaults.primaryOptions.getValue()).keySet());
            case 2: {
                Provider.Catalog registry = Provider.Catalog;
                return EmptyMap.INSTANCE;
            }
            case 3: {
                StartupActions loader = new StartupActions(23);
                // A one-element list holding only the GoodGame provider, whose actions come from
                // StartupActions(23).
                return Collections.singletonList(new Provider("GOODGAME_RU", "GoodGame", 0, 0, loader, 16, null, null, null, null, null, null, 65484));
            }
            case 4: {
                // Variants 4 and 5 give the same test: true only when TitleFilter has matched
                // category 24, and a null category counts as no match.
                Integer category = TitleFilter.matchedCategory;
                return category != null && category.intValue() == 24;
            }
            case 5: {
                Integer category = TitleFilter.matchedCategory;
                return category != null && category.intValue() == 24;
            }
            case 6: {
                // The same test against category 25.
                Integer category = TitleFilter.matchedCategory;
                return category != null && category.intValue() == 25;
            }
            case 7: {
                // Starts from a builder for the playlist host and appends one path segment, so the
                // resulting Uri ends in /ottnavigator.m3u.
                Uri.Builder builder = UrlBuilder.Factory.create("list.tvprovider.example", null, 6, false).builder;
                builder.appendPath("ottnavigator.m3u");
                return builder.build();
            }
            case 8: {
                ProviderFactory playlistHandlers = new ProviderFactory(17);
                // The playlist entry is always present and comes first in the map's order.
                Provider list = new Provider("_playlist", null, 2131952461, 0, playlistHandlers, 1, null, null, null, null, null, null, 65482);
                // The extra provider, keyed by StringTable.get(82), is built only when
                // AppFlags.isEnabled; otherwise optional stays null.
                if (AppFlags.isEnabled) {
                    Catalog catalog = Catalog.INSTANCE;
                    String id = StringTable.get(82);
                    SourceProvider debugActions = new SourceProvider(23);
                    optional = new Provider(id, null, 2131952461, 0, debugActions, 16, null, null, null, null, null, null, 65482);
                }
                ProviderFactory ottporgHandlers = new ProviderFactory(18);
                Provider ottporg = new Provider("_ottporg", null, 2131952461, 0, ottporgHandlers, 5, null, null, null, null, null, null, 65482);
                N4.f_2 xtreamCodes = UrlKeys.xtreamCodes;
                String xcName = (String) xtreamCodes.getValue();
                N4.f_2 apiVersion = UrlKeys.apiVersion;
                // xc and xc1 get the same server parameter and the same version choices, v2 and
                // v1, stored as "2" and "1".
                Map xcParams = Collections.singletonMap("server", apiVersion.getValue());
                String[] xcVersions = {"v2", "v1"};
                String[] xcVersionValues = {"2", "1"};
                SourceProvider xcActions = new SourceProvider(24);
                Provider xc = new Provider("_xc", xcName, 0, 0, xcActions, 11, xcVersions, xcVersionValues, null, xcParams, null, null, 63244);
                String stalkerName = (String) UrlKeys.stalkerPortal.getValue();
                ProviderFactory stalkerHandlers = new ProviderFactory(19);
                Provider stalker = new Provider("_stalker", stalkerName, 0, 0, stalkerHandlers, 35, null, null, null, null, null, null, 65484);
                String stalkermacName = (String) UrlKeys.macPortal.getValue();
                SourceProvider stalkermacActions = new SourceProvider(25);
                Provider stalkermac = new Provider("_stalkermac", stalkermacName, 0, 0, stalkermacActions, 33, null, null, null, null, null, null, 65484);
                // Takes the Xtream Codes label and appends " v1", so the two Xtream entries show
                // different names.
                String xc1Name = xtreamCodes.getValue() + " v1";
                Map xc1Params = Collections.singletonMap("server", apiVersion.getValue());
                String[] xc1Versions = {"v2", "v1"};
                String[] xc1VersionValues = {"2", "1"};
                ProviderFactory xc1Handlers = new ProviderFactory(20);
                Provider xc1 = new Provider("_xc1", xc1Name, 0, 0, xc1Handlers, 11, xc1Versions, xc1VersionValues, null, xc1Params, null, null, 63244);
                SourceProvider vportalActions = new SourceProvider(26);
                Provider vportal = new Provider("vportal", "vportal", 0, 32768, vportalActions, 1, null, null, null, null, null, null, 65476);
                String msName = (String) UrlKeys.midnightStreamer.getValue();
                ProviderFactory msHandlers = new ProviderFactory(16);
                // The order here becomes the map's iteration order; filterNotNull removes optional
                // when it was not built, leaving 8 providers instead of 9.
                ArrayList providers = ArrayUtils.filterNotNull(new Provider[]{list, optional, ottporg, xc, stalker, stalkermac, xc1, vportal, new Provider("_ms", msName, 0, 0, msHandlers, 3, null, null, null, null, null, null, 65484)});
                // With 8 or 9 providers, any capacity under 16 falls back to the default of 16.
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(providers));
                if (capacity >= 16) {
                    defaultCapacity = capacity;
                }
                LinkedHashMap destination = new LinkedHashMap(defaultCapacity);

                // Keyed by Provider.name; a later provider with the same name would replace the
                // earlier value but keep the earlier position.
                for (Object element : providers) {
                    destination.put(((Provider) element).name, element);
                }
                return destination;
            }
            case 9:
                return Provider.Catalog.getProviders();
            case 10: {
                N4.f_2 lazy = ReplacingDataSource.placeholderToken;
                // Returns a fixed XML attribute fragment whose default_KID value is the literal
                // "!!!"; the read above only touches placeholderToken and does not change the
                // string.
                return "\"urn:mpeg:dash:mp4protection:2011\" cenc:default_KID=\"!!!\"/>";
            }
            case 11:
                // A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL
                // keeps cookies from any host.
                return new CookieManager(null, CookiePolicy.ACCEPT_ALL);
            case 12:
                return CharCase.generateMac();
            case 13: {
                // Cases 13 to 16 return fixed field names; each first reads EpgSource.startKey,
                // but the returned string does not depend on it.
                N4.f_2 lazy2 = EpgSource.startKey;
                return "start_timestamp";
            }
            case 14: {
                N4.f_2 lazy3 = EpgSource.startKey;
                return "name";
            }
            case 15: {
                N4.f_2 lazy4 = EpgSource.startKey;
                return "director";
            }
            case 16: {
                N4.f_2 lazy5 = EpgSource.startKey;
                return "category";
            }
            case 17: {
                StringBuilder sb = new StringBuilder();
                // Appends maxYear and then a plus sign, so a maxYear of 18 yields "18+".
                sb.append(YearLabels.maxYear);
                sb.append('+');
                return sb.toString();
            }
            case 18: {
                // Assign EPG icon URLs to channels by name, alternate name or EPG icon key
                StoreEntry iconStore = Analytics.find(StoreGroup.EpgIcons, null);
                Map iconsMap = EmptyMap.INSTANCE;
                Map urlMap;
                if (iconStore == null || (urlMap = iconStore.params) == null) {
                    urlMap = iconsMap;
                }
                for (Channel ch : (List<Channel>) ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 50)) {
                    // Lookups use lowercased names, so only keys stored in lowercase can match; an
                    // empty title is looked up as the empty string.
                    String nameLower = ch.title;
                    if (nameLower.length() != 0) {
                        nameLower = nameLower.toLowerCase(Locale.getDefault());
                    }
                    String url = (String) urlMap.get(nameLower);
                    if (url == null) {
                        String alternateNameLower = ch.alternateName;
                        if (alternateNameLower != null) {
                            if (alternateNameLower.length() != 0) {
                                alternateNameLower = alternateNameLower.toLowerCase(Locale.getDefault());
                            }
                        } else {
                            alternateNameLower = null;
                        }
                        // Tried only after the title misses; the channel EPG's "epg" extra is the
                        // last lookup.
                        url = (String) urlMap.get(alternateNameLower);
                        if (url == null) {
                            String epgIconName = (String) ch.getEpg().extras.get("epg");
                            if (epgIconName != null) {
                                if (epgIconName.length() != 0) {
                                    epgIconName = epgIconName.toLowerCase(Locale.getDefault());
                                }
                            } else {
                                epgIconName = null;
                            }
                            url = (String) urlMap.get(epgIconName);
                        }
                    }
                    // Writes "ie" for every channel, with null when all three lookups miss.
                    ch.setAttribute("ie", url);
                }

                String str;
                // Local icons are considered only when AppFlags.isEnabled and the IconsDir setting
                // is a non-empty path to an existing directory.
                if (AppFlags.isEnabled) {
                    str = AppSettings.IconsDir.getString(true);
                } else {
                    str = null;
                }

                if (str != null && str.length() != 0) {
                    File inputIcons = new File(str);
                    if (inputIcons.exists() && inputIcons.isDirectory()) {
                        // listFiles returns null on an I/O error; iconsMap then stays the empty
                        // map from above, and the channel loop below still runs against it.
                        File[] icons = inputIcons.listFiles();
                        if (icons != null) {
                            int capacity = CollectionCapacity.mapCapacity(icons.length);
                            int initialCapacity = capacity >= 16 ? capacity : defaultCapacity;
                            iconsMap = new LinkedHashMap<>(initialCapacity);
                            for (File icon : icons) {
                                // Each key is the lowercased, trimmed name before the dot, e.g.
                                // "bbc.png" gives "bbc"; files that share a key replace one
                                // another, and the last one listed wins.
                                String lowerName = StringExt.substringBefore(icon.getName(), ".");
                                if (lowerName.length() != 0) {
                                    lowerName = lowerName.toLowerCase(Locale.getDefault());
                                }
                                iconsMap.put(StringExt.trim(lowerName).toString(), icon);
                            }
                        }

                        // Match channels to local icon files
                        for (Channel ch : (List<Channel>) ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 50)) {
                            File iconFile;
                            // An explicit logo file name from the EPG wins. It is compared with
                            // each file's full name, extension included, and the first equal file
                            // is taken.
                            if (ch.getEpg().logoFile != null) {
                                Iterator iconIterator = iconsMap.values().iterator();
                                while (true) {
                                    Object icon;
                                    if (iconIterator.hasNext()) {
                                        icon = iconIterator.next();
                                        if (!Intrinsics.areEqual(((File) icon).getName(), ch.getEpg().logoFile)) {
                                            continue;
                                        }
                                    } else {
                                        icon = null;
                                    }
                                    iconFile = (File) icon;
                                    break;
                                }
                            } else {
                                iconFile = null;
                            }

                            // Next come exact key lookups: the lowercased title, then the
                            // lowercased alternate name, then the raw epgId, which is not
                            // lowercased and so matches only a key that is already lowercase.
                            if (iconFile == null) {
                                String lowerName = ch.title;
                                if (lowerName.length() != 0) {
                                    lowerName = lowerName.toLowerCase(Locale.getDefault());
                                }
                                iconFile = (File) iconsMap.get(lowerName);
                                if (iconFile == null) {
                                    String alternateNameLower = ch.alternateName;
                                    if (alternateNameLower != null) {
                                        if (alternateNameLower.length() != 0) {
                                            alternateNameLower = alternateNameLower.toLowerCase(Locale.getDefault());
                                        }
                                    } else {
                                        alternateNameLower = null;
                                    }
                                    iconFile = (File) iconsMap.get(alternateNameLower);
                                    if (iconFile == null) {
                                        iconFile = (File) iconsMap.get(ch.epgId);
                                    }
                                }
                            }

                            if (iconFile == null) {
                                // Fall back to matching the words of the channel names
                                String titleLower = ch.title;
                                String alternateLower = ch.alternateName;
                                // The ignore list is the IconsIgnWord setting split on spaces,
                                // commas and semicolons, lowercased, with blank parts dropped; a
                                // null setting ignores no words.
                                String ign = AppSettings.IconsIgnWord.getString(true);
                                if (ign == null) {
                                    ign = "";
                                }
                                Iterable ignParts = StringExt.split(ign, new char[]{' ', ',', ';'}, 0, 6);
                                ArrayList ignoredWords = new ArrayList<>();
                                for (String part : (Iterable<String>) ignParts) {
                                    if (part.length() != 0) {
                                        part = part.toLowerCase(Locale.getDefault());
                                    }
                                    String word = MathUtils.nullIfBlank(part);
                                    if (word != null) {
                                        ignoredWords.add(word);
                                    }
                                }
                                if (titleLower.length() != 0) {
                                    titleLower = titleLower.toLowerCase(Locale.getDefault());
                                }
                                if (alternateLower != null) {
                                    if (alternateLower.length() != 0) {
                                        alternateLower = alternateLower.toLowerCase(Locale.getDefault());
                                    }
                                } else {
                                    alternateLower = null;
                                }
                                // Tries the title first, then the alternate name when there is
                                // one.
                                Iterator nameIterator = ArrayUtils.filterNotNull(new String[]{titleLower, alternateLower}).iterator();
                                do {
                                    if (!nameIterator.hasNext()) {
                                        iconFile = null;
                                        break;
                                    }
                                    // Splits the name on the listed separators, e.g. "sport+1 hd"
                                    // gives sport, 1 and hd; blank parts are skipped.
                                    Iterable nameParts = StringExt.split((String) nameIterator.next(),
                                            new char[]{' ', '+', '/', '_', '-', ':', '@', '&', '\\'}, 0, 6);
                                    ArrayList words = new ArrayList<>();
                                    for (String part : (Iterable<String>) nameParts) {
                                        String word = MathUtils.nullIfBlank(part);
                                        if (word != null) {
                                            words.add(word);
                                        }
                                    }
                                    // The first pass matches all words with the true flag; only
                                    // when it misses are the ignored words removed and findFile
                                    // retried with false.
                                    iconFile = StreamResolver.findFile(words, iconsMap, true);
                                    if (iconFile != null) {
                                        break;
                                    }
                                    ArrayList keptWords = new ArrayList<>();
                                    for (Object word : words) {
                                        if (!ignoredWords.contains((String) word)) {
                                            keptWords.add(word);
                                        }
                                    }
                                    iconFile = StreamResolver.findFile(keptWords, iconsMap, false);
                                } while (iconFile == null);
                            }
                            // Stores the matched file's path as "if", or null when nothing
                            // matched.
                            ch.setAttribute("if", iconFile != null ? iconFile.getPath() : null);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 19: {
                // Does the same store lookup as case 18 but through StoreGroup.EpgIcons.entry()
                // and returns the params directly; a missing entry or missing params gives the
                // empty map.
                StoreEntry iconStore = StoreGroup.EpgIcons.entry();
                Map map;
                if (iconStore != null) {
                    map = iconStore.params;
                    if (map != null) {
                        return map;
                    }
                }
                map = EmptyMap.INSTANCE;
                return map;
            }
            case 20:
                // Three fixed spellings of the 18+ marker.
                return Lists.of(new String[]{"18+", "(18+)", "+18"});
            case 21: {
                // Stops each of the six schedulers in turn before playback is reset.
                for (Iterator iterator = Lists.of(new TaskScheduler[]{Scheduler.scanner, Scheduler.filter, Scheduler.loader, Scheduler.parser, Scheduler.renderer, Scheduler.sorter})
                        .iterator(); iterator.hasNext();) {
                    TaskScheduler element = (TaskScheduler) iterator.next();
                    element.stop();
                }

                NavigatorApplication app = NavigatorApplication.instance;
                // Resets the application's playback manager when it has one.
                PlaybackManager playback = (app != null ? app : navigator).playbackManager;
                if (playback != null) {
                    playback.reset();
                }
                ParentalControl pc = ParentalControl.INSTANCE;
                // Zeroes both lock times and sets unlocked to false.
                ParentalControl.lockUntil = 0L;
                ParentalControl.lockUntilAlt = 0L;
                ParentalControl.unlocked = false;
                return Unit.INSTANCE;
            }
            case 22: {
                // Runs the refresh on a new plain thread, so c() returns Unit without waiting for
                // the refresh to finish.
                RefreshTask r = new RefreshTask(Scheduler.sorter, 3);
                Thread t = new Thread(r);
                t.start();
                return Unit.INSTANCE;
            }
            case 23:
                // The two YouTube host names.
                return Lists.of(new String[]{"youtu.be", "youtube.com"});
            case 24:
                // Refreshes the channel repository through the loader scheduler, with the
                // arguments as given.
                ChannelRepository.refresh(Scheduler.loader, false, null, null, 3);
                return Unit.INSTANCE;
            case 25:
                // A variant that does nothing and returns Unit.
                return Unit.INSTANCE;
            case 26:
                // The unset (build default) PIN: a stored PIN equal to it does not lock.
                return AppSettings.ChannelRestrictCode.defaultValue();
            case 27: {
                // Sets bit 0x40000 in the shared player flags before notifying listeners, so a
                // listener handling the Filter(10) event already sees the bit; delayScheduled is
                // set last.
                BitFlags.flags |= 0x40000;
                CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                PlaybackNotifier.dispatch(new Filter(10));
                Scheduler.delayScheduled = true;
                return Unit.INSTANCE;
            }
            case 28:
                // Returns a new SyncClient on every call.
                return new SyncClient();
            default:
                // True when the Difficulty setting, narrowed to int, is negative, e.g. -1 gives
                // true and 0 gives false; the narrowing keeps only the low 32 bits of the long.
                return (int) AppSettings.Difficulty.getLong(true) < 0 ? true : flag;
        }
    }
}
