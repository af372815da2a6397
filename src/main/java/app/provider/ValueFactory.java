/*
 * Hands out one of many unrelated values or actions, chosen by the kind passed at construction.
 * c() recomputes on each call and holds no cache of its own. Most kinds return constants or
 * freshly built collections. Some only act and return Unit: kind 9 rebuilds the duplicate-channel
 * groups in StreamSwitcher.store, and other kinds toggle a preference, set flags, start the
 * scheduler or set the cache switch. ReplacingDataSource uses kind 0 as its placeholder token.
 */
package app.provider;

import app.settings.SignatureCheck;
import app.settings.ViewConfig;

import T4.a_2;
import app.collections.ArrayUtils;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.MapUtils;

import android.app.ActivityManager;

import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.videolan.libvlc.util.Extensions;

import app.catalog.AppInitializer;
import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.EpgParam;
import app.catalog.FilterStage;
import app.catalog.ParamOption;
import app.catalog.PlaybackNotifier;
import app.catalog.Profiles;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.catalog.StringParam;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.WL;

import app.playlist.ChannelSync;

import app.catalog.CatalogType;
import app.content.M3uParser;
import app.content.PlaceholderType;

import T4.a_2;

import app.epg2.TitleNormalizer;

import app.guide.Category;
import app.guide.Channel;

import app.cache.io.CacheEntry;

import app.catalog.CacheHolder;

import app.text.StringExt;
import app.text.StringMatcher;

import app.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;


import app.live.player.BitFlags;
import app.live.player.Ids;

import app.premium.Product;

import app.prefs.ChannelSource;


import app.favorites.Filter;

import kotlin.Unit;

public final class ValueFactory implements Z4.a_2 {
    /**
     * Picks the branch in c(); every value outside 0 to 28, negative ones included, gives the
     * default list.
     */
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                return "\"urn:mpeg:dash:mp4protection:2011\"/>";
            case 1: {
                // Kind 1 maps each VLC video extension through substringAfterLast on '.', with the
                // entry itself as the third argument. The results go into a HashSet, so duplicates
                // collapse and order is lost.
                AbstractCollection collection = new HashSet<>();
                Iterable extensions = Extensions.VIDEO;
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(extensions));
                for (String extension : (Iterable<String>) extensions) {
                    list.add(StringExt.substringAfterLast(extension, '.', extension));
                }
                collection.addAll(list);
                return collection;
            }
            case 2:
                return app.media.ItemRepository.INSTANCE;
            case 3:
                return "stop_timestamp";
            case 4:
                return "descr";
            case 5:
                return "actor";
            case 6:
                return Lists.of(new Integer[]{1, 2, 3});
            case 7:
                // Calendar field 1 is YEAR, so this is the current year in the default time zone.
                return Integer.valueOf(Calendar.getInstance().get(1));
            case 8:
                return AppInitializer.selectedProviderIds();
            case 9: {
                // Group duplicate channels and put the preferred ones first
                int[] playlistIds = AppInitializer.selectedProviderIds();
                // "tvg" keys channels by epgId, falling back to sourceId. "name_cat" keys by the
                // cleaned title prefixed with the category name and "_". Any other value keys by
                // the cleaned title alone.
                String foldBy = AppSettings.FoldDupBy.getString(true);
                String priorityText = StringUtils.emptyToNull(AppSettings.FoldDupPri.getString(true));
                List priorities;
                if (priorityText != null) {
                    // Priority text is split on ',' or ';', and each piece is lowercased with the
                    // default locale. A piece is kept only when emptyToNull returns non-null, so
                    // "HD;Orig" yields ["hd", "orig"]. List order is the preference order used
                    // later.
                    Iterable parts = StringExt.split(priorityText, new char[]{',', ';'}, 0, 6);
                    ArrayList parsed = new ArrayList<>();
                    priorities = parsed;
                    for (String part : (Iterable<String>) parts) {
                        if (part.length() != 0) {
                            part = part.toLowerCase(Locale.getDefault());
                        }
                        String priority = StringUtils.emptyToNull(part);
                        if (priority != null) {
                            parsed.add(priority);
                        }
                    }
                } else {
                    priorities = EmptyList.INSTANCE;
                }
                HashMap groups = new HashMap<>();
                Iterable allChannels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
                ArrayList candidates = new ArrayList<>();
                for (Object item : allChannels) {
                    Channel channel = (Channel) item;
                    boolean include;
                    // A channel qualifies when its playlist is selected and neither its category
                    // flags nor its EPG data have hidden set to TRUE. A null hidden value counts
                    // as visible.
                    if (playlistIds.length == 0 || ArrayUtils.contains(playlistIds, channel.playlistId)) {
                        Category category = channel.category;
                        CategoryItem flags;
                        boolean categoryHidden;
                        if (category != null && (flags = category.getCurrentPrograms()) != null) {
                            categoryHidden = Intrinsics.areEqual(flags.hidden, Boolean.TRUE);
                        } else {
                            categoryHidden = false;
                        }
                        include = !categoryHidden && !Intrinsics.areEqual(channel.getEpg().hidden, Boolean.TRUE);
                    } else {
                        include = false;
                    }
                    if (include) {
                        candidates.add(item);
                    }
                }
                // Grouping runs only over channels that also pass ViewConfig.filter.
                for (Channel channel : (Collection<Channel>) ViewConfig.filter(candidates, null)) {
                    String key;
                    if (Intrinsics.areEqual(foldBy, "tvg")) {
                        key = channel.epgId;
                        if (key == null) {
                            key = channel.sourceId;
                        }
                    } else {
                        key = channel.title;
                        if (key.length() != 0) {
                            key = key.toLowerCase(Locale.getDefault());
                        }
                        // Suffixes are stripped only from titles that contain a space. Each
                        // priority suffix and then each SORT_BY_TAG suffix is removed when the key
                        // ends with a space plus that suffix, and the key is trimmed after each
                        // removal. For example, "sport hd" with priority "hd" becomes "sport" and
                        // groups with plain "sport". Since key is updated inside the loop, several
                        // suffixes can be stripped in list order.
                        if (StringExt.contains(key, ' ')) {
                            for (String suffix : (List<String>) priorities) {
                                if (StringMatcher.endsWith(key, " " + suffix, false)) {
                                    key = StringExt.trim(StringExt.removeSuffix(key, suffix)).toString();
                                }
                            }
                            for (String suffix : (List<String>) ChannelSync.SORT_BY_TAG.getValue()) {
                                if (StringMatcher.endsWith(key, " " + suffix, false)) {
                                    key = StringExt.trim(StringExt.removeSuffix(key, suffix)).toString();
                                }
                            }
                        }
                        if (Intrinsics.areEqual(foldBy, "name_cat")) {
                            Category category = channel.category;
                            key = StringUtils.concat(category != null ? category.name : null, "_", key);
                        }
                    }
                    // A null key leaves the channel out of every group.
                    if (key != null) {
                        Object bucket = groups.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            groups.put(key, bucket);
                        }
                        ((ArrayList) bucket).add(channel);
                    }
                }
                HashMap<Channel, String> keyByChannel = new HashMap<>();
                HashMap<String, StreamSwitcher.Group> groupByKey = new HashMap<>();
                LinkedHashMap duplicates = new LinkedHashMap<>();
                // Only keys shared by two or more channels become groups. Single channels get no
                // entry in either map, so they are absent from the store.
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    if (((ArrayList) entry.getValue()).size() > 1) {
                        duplicates.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>) duplicates.entrySet()) {
                    String key = (String) entry.getKey();
                    ArrayList channels = (ArrayList) entry.getValue();
                    // For each priority in turn, channels whose lowercased title starts or ends
                    // with it join a LinkedHashSet; all channels are then appended. The set keeps
                    // first insertion, so unmatched channels follow in their original order. With
                    // priorities ["hd","sd"], the titles [A sd, A hd, A] become [A hd, A sd, A].
                    if (!priorities.isEmpty()) {
                        AbstractCollection ordered = new LinkedHashSet<>();
                        for (String priority : (List<String>) priorities) {
                            ArrayList matching = new ArrayList<>();
                            Iterator iterator = channels.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                Channel channel = (Channel) item;
                                String title = channel.title;
                                if (title.length() != 0) {
                                    title = title.toLowerCase(Locale.getDefault());
                                }
                                boolean matches;
                                if (!StringMatcher.endsWith(title, priority, false)) {
                                    String lowerTitle = channel.title;
                                    if (lowerTitle.length() != 0) {
                                        lowerTitle = lowerTitle.toLowerCase(Locale.getDefault());
                                    }
                                    matches = StringMatcher.startsWith(lowerTitle, priority, false);
                                } else {
                                    matches = true;
                                }
                                if (matches) {
                                    matching.add(item);
                                }
                            }
                            for (Channel channel : (ArrayList<Channel>) matching) {
                                ordered.add(channel);
                            }
                        }
                        ordered.addAll(channels);
                        channels = new ArrayList<>(ordered);
                    }
                    Iterator iterator = channels.iterator();
                    Object found;
                    // Finds the first channel whose EPG primary flag is TRUE. That channel is
                    // moved to the front, which overrides the priority order.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((Channel) found).getEpg().primary, Boolean.TRUE));
                    Channel primary = (Channel) found;
                    if (primary != null) {
                        channels.remove(primary);
                        channels.add(0, primary);
                    }
                    // The group's head is whatever ended up first after priority and primary
                    // ordering.
                    Channel first = (Channel) ListUtils2.first(channels);
                    StreamSwitcher.Group group = new StreamSwitcher.Group(0);
                    group.first = first;
                    group.items = channels;
                    groupByKey.put(key, group);
                    Iterator members = channels.iterator();
                    while (members.hasNext()) {
                        keyByChannel.put((Channel) members.next(), key);
                    }
                }
                // Replaces the whole store on each run, so groups from an earlier run do not
                // survive.
                StreamSwitcher.store = new StreamSwitcher.Store(keyByChannel, groupByKey);
                for (Channel channel : keyByChannel.keySet()) {
                    // Scores are recomputed only for channels that belong to some group.
                    channel.cachedScore = (double) FilterStage.score(channel);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Kind 10 maps each option's name to the option, in listing order. Initial
                // capacity comes from mapCapacity but is never below 16.
                Iterable options = Lists.of(new ParamOption[]{new EpgParam("epg"), new StringParam("sx"), new StringParam("sy"), new StringParam("tun"), new EpgParam("epgl"), new StringParam("vtrk")});
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(options));
                int size = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(size);
                for (Object option : options) {
                    map.put(((ParamOption) option).name, option);
                }
                return map;
            }
            case 11:
                return ChannelRepository.listChannels(Scheduler.loader, null, false, false, false, false, 63);
            case 12:
                // getLargeMemoryClass is in megabytes; multiplying by 1,000,000 gives a byte
                // count, so 512 becomes 512,000,000.
                return Integer.valueOf(((ActivityManager) NavigatorApplication.instance.getSystemService("activity")).getLargeMemoryClass() * 1000000);
            case 13: {
                // Kind 13 pairs names with numbers. The pairs are sorted by ProfileNameComparator
                // before MapUtils.toMap, so the order passed to toMap follows the comparator, not
                // this listing.
                N4.d_2[] pairs = new N4.d_2[15];
                pairs[0] = new N4.d_2<>("ball", 1207);
                pairs[1] = new N4.d_2<>("baby", 1677);
                pairs[2] = new N4.d_2<>("music", 1880);
                pairs[3] = new N4.d_2<>("game", 662);
                pairs[4] = new N4.d_2<>("bike", 162);
                pairs[5] = new N4.d_2<>("chess", 2133);
                pairs[6] = new N4.d_2<>("bus", 230);
                pairs[7] = new N4.d_2<>("beach", 145);
                pairs[8] = new N4.d_2<>("travel", 2242);
                pairs[9] = new N4.d_2<>("cat", 282);
                pairs[10] = new N4.d_2<>("elephant", 1988);
                pairs[11] = new N4.d_2<>("worker", 1460);
                pairs[12] = new N4.d_2<>("sofa", 1208);
                pairs[13] = new N4.d_2<>("golf", 2081);
                pairs[14] = new N4.d_2<>("cash", 275);
                return MapUtils.toMap((List) ListUtils2.sortedWith(Lists.of(pairs), new Profiles.ProfileNameComparator<>()));
            }
            case 14: {
                ChannelSource pref = PrefDefinitions.profileAsk;
                // Flips the stored boolean on each call; two calls restore the original value.
                pref.set(!pref.getBoolean());
                return Unit.INSTANCE;
            }
            case 15:
                return AppSettings.ChannelRestrictCode.getString(true);
            case 16:
                // Sets bit 0x80000 in the shared flags, dispatches a Filter built with 10, and
                // then marks the delayed work as scheduled.
                BitFlags.flags |= 0x80000;
                PlaybackNotifier.dispatch(new Filter(10));
                Scheduler.delayScheduled = true;
                return Unit.INSTANCE;
            case 17:
                return "https://backend.example/api";
            case 18:
                Scheduler.initialize();
                return Unit.INSTANCE;
            case 19: {
                // Keeps the SKUs of products whose trialOffered is false, in the order listed
                // here.
                Iterable products = Lists.of(new Product[]{Product.PremiumSubscription.INSTANCE, Product.PremiumSubscriptionQuarterly.INSTANCE, Product.PremiumSubscriptionYearly.INSTANCE, Product.PremiumPack.INSTANCE});
                ArrayList available = new ArrayList<>();
                for (Object product : products) {
                    if (!((Product) product).trialOffered) {
                        available.add(product);
                    }
                }
                ArrayList skus = new ArrayList<>(CollectionUtils.sizeOrDefault(available));
                for (Product product : (ArrayList<Product>) available) {
                    skus.add(product.sku);
                }
                ListUtils2.plus(skus, "ads_pack");
                return Unit.INSTANCE;
            }
            case 20:
                return CatalogType.values();
            case 21:
                return PrefDefinitions.sortAction.getValue();
            case 22: {
                LinkedHashMap map = new LinkedHashMap<>();
                // Kind 22 indexes each ChannelKeys entry under its primaryKey and its
                // secondaryKey. An entry with two different non-null keys lands in two buckets,
                // and one whose keys are equal appears twice in the same bucket. Null keys are
                // skipped.
                a_2 entries = app.content.ChannelCatalog.ChannelKeys.entries;
                a_2.Itr iterator = entries.new Itr();
                while (iterator.hasNext()) {
                    app.content.ChannelCatalog.ChannelKeys entry = (app.content.ChannelCatalog.ChannelKeys) iterator.next();
                    String groupName = entry.primaryKey;
                    if (groupName != null) {
                        Object bucket = map.get(groupName);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            map.put(groupName, bucket);
                        }
                        ((ArrayList) bucket).add(entry);
                    }
                    String tvgName = entry.secondaryKey;
                    if (tvgName != null) {
                        Object bucket = map.get(tvgName);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            map.put(tvgName, bucket);
                        }
                        ((ArrayList) bucket).add(entry);
                    }
                }
                return map;
            }
            case 23:
                return Collections.singletonMap(23, 24);
            case 24:
                return PlaceholderType.values();
            case 25:
                // Quality tags are sorted with LengthComparator and then reversed, so the result
                // runs in the opposite order to that comparator.
                return ListUtils2.reversed(ListUtils2.sortedWith(Lists.of(new String[]{"sd", "hd", "hd 50", "hd 50fps", "hd premium+", "hd orig", "hd 50 orig", "fhd", "uhd", "4k", "orig"}), new app.playlist.LengthComparator<>()));
            case 26: {
                NavigatorApplication app = NavigatorApplication.instance;
                int code;
                // Base code is 240 for a valid signature and 242 otherwise, and 4 is added when
                // the application class is not exactly WL. The cache is enabled only at 240, that
                // is, with a valid signature under WL: an invalid signature under WL gives 242,
                // and a valid one under another class gives 244.
                if (!SignatureCheck.isSignatureValid(app, Ids.codes)) {
                    code = 242;
                } else {
                    code = 240;
                }
                int result = !WL.class.equals(NavigatorApplication.instance.getClass()) ? code + 4 : code;
                CacheEntry cacheEntry = CacheHolder.instance;
                cacheEntry.enabled = result == 240;
                return Unit.INSTANCE;
            }
            case 27:
                return new TitleNormalizer();
            case 28:
                // Fresh map on every call, with an initial capacity of 200.
                return new HashMap<>(200);
            default:
                // Every unmatched kind returns this three-element list; its last element is a
                // single space.
                return Lists.of(new String[]{" \u0438 ", " and ", " "});
        }
    }
}
