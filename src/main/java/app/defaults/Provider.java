/*
 * Describes a channel source with a name, display title, factory and bit-flag capabilities, and
 * assembles the catalog of them. The constructor replaces arguments with defaults according to a
 * bitmask, and Catalog's static builders create fixed lists of entries. getProviders merges these
 * lists into one map keyed by name, unless the static providersSupplier supplies its own
 * collection. The lazy defaultProviders and extraProviders and the build flags in AppState decide
 * which lists are added. getDisplayName picks the shown name, and a global flag in Scheduler can
 * override it.
 */
package app.defaults;

import app.settings2.AppFlags;
import app.settings2.StartupActions;
import app.settings2.OptionValueProvider;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import app.catalog.Scheduler;
import app.text.StringUtils;

public final class Provider {

    public static Function1<? super app.defaults.Catalog.ProviderEntry, Boolean> entryFilter;
    /**
     * When this is set and its result is not null, getProviders returns exactly the supplied
     * providers keyed by name instead of building the built-in catalog.
     */
    public static Function0<? extends Collection<Provider>> providersSupplier;

    public final String name;
    public final String title;
    public final int titleRes;
    public final int extraFlags;
    /**
     * Turns a provider entry into the working ProviderBase. Each built-in entry passes a
     * SourceProvider, ProviderFactory or StartupActions selected by its number.
     */
    public final Function1<app.defaults.Catalog.ProviderEntry, ProviderBase> factory;
    public final int capabilities;
    /**
     * Used as a parallel pair with tags. createQualityVariants and the four-option entry in
     * createDefaults pass display labels here and the matching values in tags at the same index.
     */
    public final String[] domains;
    public final String[] tags;
    public final LinkedHashMap<String, String> settings;
    public final String link;
    public final Map<String, String> params;
    public final List<String> keywords;
    /**
     * Not final because createExtras assigns it after construction, when the defaults mask has
     * already nulled the constructor argument.
     */
    public Function0<Boolean> availability;
    public final Function0<Map<String, String>> localizedStrings;
    public boolean experimental;
    /**
     * Starts empty. getProviders sets it on createDefaults instances to one shared array, so all
     * those providers hold the same array object.
     */
    public String[] languages;

    // Each set bit of "defaults" replaces the matching argument with its default value.
    public Provider(String name, String title, int titleRes, int flags, Function1<app.defaults.Catalog.ProviderEntry, ProviderBase> factory, int capabilities, String[] domains, String[] tags, LinkedHashMap<String, String> settings, Map<String, String> params, List<String> keywords, Function0<Boolean> availability, int defaults) {
        // Worked example: 61388 is 0xEFCC, so bits 0x4, 0x8, 0x40, 0x80, 0x100, 0x800 and 0x2000
        // are set. titleRes and extraFlags become 0, domains and tags become empty, settings
        // becomes a new map, params becomes EmptyMap and availability becomes null. title and
        // keywords are kept because 0x2 and 0x1000 are clear. An argument whose bit is clear is
        // stored as passed, even when it is null.
        this.name = name;
        this.title = (defaults & 0x2) != 0 ? null : title;
        this.titleRes = (defaults & 0x4) != 0 ? 0 : titleRes;
        this.extraFlags = (defaults & 0x8) != 0 ? 0 : flags;
        this.factory = factory;
        this.capabilities = capabilities;
        this.domains = (defaults & 0x40) != 0 ? new String[0] : domains;
        this.tags = (defaults & 0x80) != 0 ? new String[0] : tags;
        this.settings = (defaults & 0x100) != 0 ? new LinkedHashMap<String, String>() : settings;
        // link is never taken from the arguments and stays null for every instance this
        // constructor builds.
        this.link = null;
        this.params = (defaults & 0x800) != 0 ? (Map) EmptyMap.INSTANCE : params;
        this.keywords = (defaults & 0x1000) != 0 ? (List) EmptyList.INSTANCE : keywords;
        this.availability = (defaults & 0x2000) != 0 ? null : availability;
        // Every instance gets its own DefaultSupplier(2) for localized strings, whatever the
        // arguments.
        this.localizedStrings = new DefaultSupplier(2);
        this.experimental = false;
        this.languages = new String[0];
    }

    /**
     * Tests bit 0x20 (32) of capabilities. None of the capability values passed in Catalog (1, 2,
     * 4, 10, 12, 16) has this bit set.
     */
    public boolean isProtected() {
        return (capabilities & 0x20) == 32;
    }

    /**
     * Tests bit 4 of capabilities: the four-option entry's 12 (8+4) has it, while the
     * quality-variant providers' 10 (8+2) does not.
     */
    public boolean isHd() {
        return (capabilities & 4) == 4;
    }

    /**
     * Tests bit 0x8000 of extraFlags. When bit 0x8 of the defaults mask is set, the flags argument
     * is replaced by 0 first, so such entries are never hidden.
     */
    public boolean isHidden() {
        return (extraFlags & 0x8000) == 0x8000;
    }

    /**
     * Precedence runs from the global Scheduler.useDefaultTitle flag, to a non-null title, to a
     * non-zero string resource, and finally to an empty string. Built-in entries keep their title
     * because their masks leave bit 0x2 clear.
     */
    public String getDisplayName() {
        String name;
        if (Scheduler.useDefaultTitle) {
            name = NavigatorApplication.instance.getString(R.string.settings_channel_source_default);
        } else if (title != null) {
            name = title;
        } else if (titleRes != 0) {
            name = NavigatorApplication.instance.getString(titleRes);
        } else {
            name = "";
        }
        return name;
    }

    @Override
    public String toString() {
        // Returns the key used in the getProviders maps, not the display name.
        return name;
    }

    public Provider() {
        // Throwing null raises a NullPointerException, so this constructor never yields an
        // instance.
        throw null;
    }

    public static final class Catalog {
        /**
         * Builds new Provider objects on each call, so the languages that getProviders assigns
         * apply only to that call's instances.
         */
        public static List<Provider> createDefaults() {
            // Masks differ with the optional arguments each entry keeps. For example, 63436
            // (0xF7CC) leaves 0x800 clear so the login/pass params map survives, while 0x1000
            // empties keywords. 65476 (0xFFC4) leaves 0x8 clear so the flags value 128 is kept.
            return CollectionsKt.listOf(
                    new Provider("OTT_CLUB", "Ottclub", 0, 0, new SourceProvider(5), 4, null, null, null, null, Collections.singletonList("ottclub"), null, 61388),
                    new Provider("EDEM_TV", "Edem / ILook", 0, 0, new SourceProvider(6), 1, null, null, null, null, CollectionsKt.listOf("edem", "ilook"), null, 61388),
                    new Provider("CBILLING_TV", "CBilling", 0, 0, new SourceProvider(12), 4, null, null, null, Collections.singletonMap("token", "Публичный ключ"), CollectionsKt.listOf("cbilling", "gomelsat"), null, 59340),
                    new Provider("ITV_LIVE", "ITV Live", 0, 0, new SourceProvider(15), 4, null, null, null, null, Collections.singletonList("itv"), null, 61388),
                    new Provider("CTPAH_TV", "New СТРАХ HD", 0, 0, new ProviderFactory(4), 4, null, null, null, null, null, null, 65484),
                    new Provider("LIGHT_IPTV", "Light IPTV", 0, 0, new ProviderFactory(5), 4, null, null, null, null, null, null, 65484),
                    new Provider("SHARA_TV", "Shara-TV org", 0, 0, new SourceProvider(17), 2, null, null, null, null, Collections.singletonList("tvfor"), null, 61388),
                    new Provider("TV_CLUB", "TV Club", 0, 0, new ProviderFactory(6), 2, null, null, null, null, Collections.singletonList("tvclub"), null, 61388),
                    new Provider("shara_tv", "Shara tv (shara club)", 0, 128, new SourceProvider(18), 2, null, null, null, null, null, null, 65476),
                    new Provider("ipstream_one", "Ipstream One", 0, 128, new ProviderFactory(7), 2, null, null, null, null, Collections.singletonList("ipstream"), null, 61380),
                    new Provider("TVOE_TV", "Tvoe TV (Stalker)", 0, 0, new StartupActions(29), 2, null, null, null, null, Collections.singletonList("tvoetv"), null, 61388),
                    new Provider("prosto_tv", "Prosto TV", 0, 0, new SourceProvider(16), 4, null, null, null, null, Collections.singletonList("prosto"), null, 61388),
                    new Provider("sharavoz", "Sharavoz TV", 0, 0, new ProviderFactory(9), 4, null, null, null, null, null, null, 65484),
                    new Provider("foxtvfun", "Fox-TV", 0, 0, new SourceProvider(20), 2, null, null, null, null, Collections.singletonList("foxtv"), null, 61388),
                    new Provider("maximumtvtop", "Maximum-TV", 0, 0, new ProviderFactory(13), 2, null, null, null, null, Collections.singletonList("maximumtv"), null, 61388),
                    new Provider("vipshara", "Vip Shara IPTV", 0, 0, new SourceProvider(21), 2, null, null, null, MapsKt.mapOf(
                            new Pair<String, String>("login", "номер"),
                            new Pair<String, String>("pass", "PIN")), null, null, 63436),
                    new Provider("ottg", "Glanz TV", 0, 0, new ProviderFactory(14), 2, null, null, null, null, Collections.singletonList("glanz"), null, 61388),
                    new Provider("1ott", "1ott", 0, 0, new SourceProvider(22), 2, null, null, null, MapsKt.mapOf(
                            new Pair<String, String>("login", "номер"),
                            new Pair<String, String>("pass", "PIN")), null, null, 63436),
                    new Provider("iptv.online", "IPTV Online", 0, 0, new ProviderFactory(15), 4, null, null, null, null, null, null, 65484),
                    new Provider("antifriz", "Antifriz", 0, 0, new StartupActions(24), 4, null, null, null, null, null, null, 65484),
                    createQualityVariants("korona", "Korona Tv"),
                    new Provider("iptvcom", "IPTVCOM net", 0, 0, new StartupActions(25), 2, null, null, null, MapsKt.mapOf(
                            new Pair<String, String>("login", "номер"),
                            new Pair<String, String>("pass", "PIN")), null, null, 63436),
                    new Provider("tvdosug", "TVDosug", 0, 0, new SourceProvider(7), 2, null, null, null, MapsKt.mapOf(
                            new Pair<String, String>("login", "номер"),
                            new Pair<String, String>("pass", "PIN")), null, null, 63436),
                    new Provider("setitagila", "Сети Тагила ТВ", 0, 0, new StartupActions(26), 16, null, null, null, null, null, null, 65484),
                    new Provider("iptv.team", "IPTV Team", 0, 0, new SourceProvider(8), 4, null, null, null, null, null, null, 65484),
                    createProksis("proksis"),
                    new Provider("proksis_g", "ProksisTV global", 0, 0, new StartupActions(27), 2, null, null, null, null, null, null, 65484),
                    new Provider("bcu", "BCUMEDIA", 0, 0, new SourceProvider(9), 4, null, null, null, null, null, null, 65484),
                    new Provider("viplime", "VipLime", 0, 0, new StartupActions(28), 12, new String[]{
                            "Адаптивное",
                            "Максимальное",
                            "Среднее",
                            "Низкое"
                    }, new String[]{
                            "variant",
                            "high",
                            "middle",
                            "low"
                    }, null, Collections.singletonMap("server", "Качество"), null, null, 63244),
                    new Provider("kbc", "KinoBroadCast «KBC»", 0, 0, new SourceProvider(10), 4, null, null, null, null, null, null, 65484),
                    new Provider("russkoe", "RUSSKOE TV", 0, 0, new SourceProvider(11), 4, null, null, null, null, null, null, 65484),
                    new Provider("tvteam", "Tv Team", 0, 0, new ProviderFactory(0), 4, null, null, null, null, null, null, 65484),
                    new Provider("ukrainske.tv", "Ukrainske TV", 0, 0, new ProviderFactory(1), 4, null, null, null, null, null, null, 65484),
                    new Provider("kinoshka.tv", "Kinoshka TV", 0, 0, new SourceProvider(13), 4, null, null, null, null, null, null, 65484),
                    new Provider("y666", "Y666", 0, 0, new ProviderFactory(2), 2, null, null, null, null, null, null, 65484),
                    new Provider("besttvvip", "Best TV vip", 0, 0, new SourceProvider(14), 2, null, null, null, null, null, null, 65484),
                    new Provider("datv", "DA TV", 0, 0, new ProviderFactory(3), 4, null, null, null, null, null, null, 65484)
            );
        }

        public static Provider createQualityVariants(String providerId, String title) {
            // Collects label/value pairs in order. IntRange(1, 7) includes both ends, so the loop
            // runs for 1 through 7 and adds an HQ pair and then an LO pair each time.
            ArrayList<Pair<String, String>> qualityVariants = new ArrayList<>();
            for (int i : new IntRange(1, 7))
            {
                String hqLabel = StringUtils.concat(i, " (HQ)");
                String hqValue = StringUtils.concat(i, "_hi");
                Pair<String, String> hqVariant = new Pair<>(hqLabel, hqValue);
                qualityVariants.add(hqVariant);

                String loLabel = i + " (LO)";
                String loValue = StringUtils.concat(i, "_lo");
                StringUtils.addPair(loLabel, loValue, qualityVariants);
            }
            // Labels and values are both taken from the same pair list in the same order, so index
            // i of one matches index i of the other.
            ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(qualityVariants, 10));
            for (Pair<String, String> variant : qualityVariants) {
                labels.add(variant.getFirst());
            }
            // Prefixing "Default" here and "" for the values below keeps the two arrays aligned.
            // Index 0 pairs the Default label with an empty value, and every variant moves up by
            // one.
            String[] labelArray = CollectionsKt.plus(Collections.singletonList("Default"), labels).toArray(new String[0]);
            ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(qualityVariants, 10));
            for (Pair<String, String> variant : qualityVariants) {
                values.add(variant.getSecond());
            }
            String[] valueArray = CollectionsKt.plus(Collections.singletonList(""), values).toArray(new String[0]);
            // Mask 65292 (0xFF0C) leaves 0x40 and 0x80 clear, so labelArray is stored as domains
            // and valueArray as tags. Capabilities 10 sets bits 8 and 2.
            return new Provider(providerId, title, 0, 0, new ProviderFactory(10), 10, labelArray, valueArray, null, null, null, null, 65292);
        }

        public static Provider createProksis(String providerId) {
            // Used by both the default list and createExtras, whose results differ only by id.
            // Mask 65484 nulls availability.
            return new Provider(providerId, "ProksisTV", 0, 0, new ProviderFactory(11), 2, null, null, null, null, null, null, 65484);
        }

        public static List<Provider> createExtras() {
            Provider watchTv = createQualityVariants("srb_watchtv", "Watch TV");
            // Assigned after construction because mask 65292 clears availability in the
            // constructor. The same holds for the proksis variant below, built with 65484.
            watchTv.availability = new DefaultSupplier(4);
            // Mask 57292 (0xDFCC) leaves 0x2000 clear, so the DefaultSupplier(5) passed here is
            // kept as availability.
            Provider myVipTv = new Provider("srb_myviptv", "My vip TV", 0, 0, new ProviderFactory(8), 2, null, null, null, null, null, new DefaultSupplier(5), 57292);
            Provider proksis = createProksis("srb_proksis");
            proksis.availability = new OptionValueProvider(28);
            return CollectionsKt.listOf(watchTv,
                    myVipTv,
                    proksis,
                    new Provider("srb_proksis_g", "ProksisTV global", 0, 0, new SourceProvider(19), 2, null, null, null, null, null, new DefaultSupplier(6), 57292));
        }

        /**
         * Synchronized on the Catalog instance, so concurrent callers build their maps one at a
         * time. Each call builds a new map and re-creates the createDefaults and createExtras
         * lists.
         */
        public final synchronized Map<String, Provider> getProviders() {
            Map<String, Provider> hashMap;
            if (providersSupplier != null) {
                Collection<Provider> list = providersSupplier.invoke();
                // A null result falls through to the built-in catalog, the same as an unset
                // supplier.
                if (list != null) {
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
                    // mapCapacity sizes the map for the list with a floor of 16. The LinkedHashMap
                    // keeps the supplier's order, and a repeated name keeps the last provider.
                    Map map = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                    for (Provider obj : list) {
                        map.put(obj.name, obj);
                    }
                    return map;
                }
            }

            // Phone builds get an empty map and skip every built-in list.
            if (AppState.isPhoneBuild) {
                return (Map) EmptyMap.INSTANCE;
            }

            // Lists are merged with putAll in a fixed order, so a name appearing in more than one
            // list ends with the later entry. The order is lazy defaults, lazy extras,
            // createDefaults, then createExtras.
            hashMap = new HashMap<>();
            Iterable defaults = defaultProviders.getValue();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(defaults, 10));
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object element : defaults) {
                linkedHashMap.put(((Provider) element).name, element);
            }
            hashMap.putAll(linkedHashMap);

            // When AppState.isAmazonBuild is set, the map holds only the lazy defaults.
            if (!AppState.isAmazonBuild) {
                defaults = extraProviders.getValue();
                capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(defaults, 10));
                linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object extra : defaults) {
                    linkedHashMap.put(((Provider) extra).name, extra);
                }
                hashMap.putAll(linkedHashMap);

                boolean debugBuild = AppFlags.isEnabled;
                // One array shared by every createDefaults provider of this call.
                String[] strArr = new String[]{"ru"};
                defaults = createDefaults();
                for (Object created : defaults) {
                    ((Provider) created).languages = strArr;
                }
                capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(defaults, 10));
                linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object created : defaults) {
                    linkedHashMap.put(((Provider) created).name, created);
                }
                hashMap.putAll(linkedHashMap);

                defaults = createExtras();
                // Each createExtras provider is flagged experimental before it is inserted into
                // the map.
                for (Object createdExtra : defaults) {
                    ((Provider) createdExtra).experimental = true;
                }
                capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(defaults, 10));
                linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                for (Object createdExtra : defaults) {
                    linkedHashMap.put(((Provider) createdExtra).name, createdExtra);
                }
                hashMap.putAll(linkedHashMap);
            }
            hashMap.putAll((Map) EmptyMap.INSTANCE);

            return hashMap;
        }
    }

    /**
     * Evaluated once, on the first getProviders call that gets past the supplier and phone-build
     * checks. Later calls reuse the same providers.
     */
    public static final Lazy<Iterable<Provider>> defaultProviders = LazyKt.lazy(new OptionValueProvider(27));
    public static final Lazy<Iterable<Provider>> extraProviders = LazyKt.lazy(new DefaultSupplier(3));

    /**
     * The single Catalog instance whose lock getProviders uses.
     */
    public static final Catalog Catalog = (new Catalog());
}
