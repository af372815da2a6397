/*
 * Declares the fixed set of ChannelSource preference definitions as public static finals, each
 * with a distinct key string. Every entry uses the same eleven-argument constructor: a key, a run
 * of boolean flags, optional supplier objects in the third, seventh and tenth slots, and a
 * trailing int. Most entries are built by field initializers. The last twenty-four are assigned in
 * the static block so that listNo18 can depend on AppState.isAmazonBuild. All entries are created
 * once, when the class is first initialized, and every reader shares them.
 */
package app.settings2;

import app.live.player.SettingsValueSupplier;
import app.live.player.ValueSupplier;
import app.prefs.ChannelSource;
import studio.daldefen.ottnavigator.AppState;

public final class PrefDefinitions {
    /**
     * sysDeviceVersion is the only field-initialized entry whose second argument is true. noUpdate
     * matches it in every other argument.
     */
    public static final ChannelSource sysDeviceVersion = new ChannelSource("sys/dver", true, null, true, false, false,
            null, false, false, null, 3572);
    public static final ChannelSource noUpdate = new ChannelSource("nupd", false, null, true, false, false, null,
            false, false, null, 3572);
    public static final ChannelSource fullscreenLayout = new ChannelSource("fl", false, null, true, false, false, null,
            false, false, null, 3574);
    /**
     * Supplier arguments are created fresh for each entry, so no two entries share a supplier
     * object even when the kind numbers match.
     */
    public static final ChannelSource quickSkipFilter = new ChannelSource("qskf", false, new ValueSupplier(29), false,
            false, false, null, false, false, null, 3578);
    /**
     * selectQuickSearch through staticFavChannels are eleven entries with identical arguments
     * apart from the key. filterJs, playerMenuHide, uiBackgroundUrl, playerMenuRecent and
     * homeCustomPos follow the same pattern.
     */
    public static final ChannelSource selectQuickSearch = new ChannelSource("prov/selqs", false, null, false, false,
            false, null, false, true, null, 3582);
    public static final ChannelSource listNoCount = new ChannelSource("lnct", false, null, false, false, false, null,
            false, true, null, 3582);
    public static final ChannelSource listNoCount2 = new ChannelSource("lnct2", false, null, false, false, false, null,
            false, true, null, 3582);
    public static final ChannelSource listNoCount3 = new ChannelSource("lnct3", false, null, false, false, false, null,
            false, true, null, 3582);
    public static final ChannelSource homeChannels = new ChannelSource("home/ch", false, null, false, false, false,
            null, false, true, null, 3582);
    public static final ChannelSource homeChannels2 = new ChannelSource("home/ch2", false, null, false, false, false,
            null, false, true, null, 3582);
    public static final ChannelSource homeChannels3 = new ChannelSource("home/ch3", false, null, false, false, false,
            null, false, true, null, 3582);
    public static final ChannelSource homeVodFirst = new ChannelSource("home/vod1", false, null, false, false, false,
            null, false, true, null, 3582);
    public static final ChannelSource homeVodSecond = new ChannelSource("home/vod2", false, null, false, false, false,
            null, false, true, null, 3582);
    public static final ChannelSource homeVodThird = new ChannelSource("home/vod3", false, null, false, false, false,
            null, false, true, null, 3582);
    public static final ChannelSource staticFavChannels = new ChannelSource("stfch", false, null, false, false, false,
            null, false, true, null, 3582);
    /**
     * customColorPicker matches the pattern above except for a false ninth argument and a trailing
     * 3580.
     */
    public static final ChannelSource customColorPicker = new ChannelSource("ccp", false, null, false, false, false,
            null, false, false, null, 3580);
    /**
     * searchResultsBehavior has exactly the same arguments as fullscreenLayout, apart from the
     * key.
     */
    public static final ChannelSource searchResultsBehavior = new ChannelSource("srb", false, null, true, false, false,
            null, false, false, null, 3574);
    public static final ChannelSource vodSort = new ChannelSource("vod/sort", false, new OptionSupplier(6), false,
            false, false, null, false, true, null, 3578);
    /**
     * vodDirUp, listWepg, vodNoName, searchDeep and listSpace share one pattern:
     * OptionSupplier(3), a true fifth argument and a trailing 3562. epgNormalize and netCheck
     * follow it too, but with a false ninth argument.
     */
    public static final ChannelSource vodDirUp = new ChannelSource("vod/dirup", false, new OptionSupplier(3), false,
            true, false, null, false, true, null, 3562);
    public static final ChannelSource listWepg = new ChannelSource("list/wepg", false, new OptionSupplier(3), false,
            true, false, null, false, true, null, 3562);
    /**
     * homeColumns and uiAnimation are the only entries that pass suppliers in the third, seventh
     * and tenth slots together. Reordering these arguments would still compile but would bind each
     * supplier to a different role.
     */
    public static final ChannelSource homeColumns = new ChannelSource("home/cols", false,
            new SettingsValueSupplier(25), false, false, true, new OptionSupplier(2), true, true,
            new SettingsValueSupplier(26), 2202);
    public static final ChannelSource vodNoName = new ChannelSource("vod/noname", false, new OptionSupplier(3), false,
            true, false, null, false, true, null, 3562);
    /**
     * searchFuture and restrictPasswordOff are identical apart from the key. listFoldCatCounter
     * differs from them only by a false ninth argument.
     */
    public static final ChannelSource searchFuture = new ChannelSource("search/future", false, new ValueSupplier(29),
            false, true, false, null, true, true, null, 3306);
    public static final ChannelSource searchDeep = new ChannelSource("search/deep", false, new OptionSupplier(3),
            false, true, false, null, false, true, null, 3562);
    public static final ChannelSource filterJs = new ChannelSource("filter/js", false, null, false, false, false, null,
            false, true, null, 3582);
    public static final ChannelSource playerMenuHide = new ChannelSource("player/menu/hide", false, null, false, false,
            false, null, false, true, null, 3582);
    public static final ChannelSource restrictPasswordOff = new ChannelSource("restrict/pwd/no", false,
            new ValueSupplier(29), false, true, false, null, true, true, null, 3306);
    public static final ChannelSource uiAnimation = new ChannelSource("ui/anim", false, new OptionSupplier(3), false,
            false, false, new SettingsValueSupplier(27), false, true, new OptionSupplier(4), 2490);
    /**
     * uiBackground is the only entry built with SettingsValueSupplier(28).
     */
    public static final ChannelSource uiBackground = new ChannelSource("ui/bg", false, new SettingsValueSupplier(28),
            false, false, false, null, false, true, null, 3578);
    public static final ChannelSource uiBackgroundUrl = new ChannelSource("ui/bgurl", false, null, false, false, false,
            null, false, true, null, 3582);
    /**
     * Same as uiBackgroundUrl except that the eighth argument is true and the trailing value is
     * 3326.
     */
    public static final ChannelSource uiBackgroundRefresh = new ChannelSource("ui/bgrfr", false, null, false, false,
            false, null, true, true, null, 3326);
    // Further entries read by the screens and jobs (keys chosen here; values are text).
    public static final ChannelSource advancedMode = new ChannelSource("ui/advanced", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource extraToggle = new ChannelSource("app/extra", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource featureToggle = new ChannelSource("app/feature", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource fullscreenPref = new ChannelSource("player/overlay", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource showListHeadings = new ChannelSource("list/headings", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource menuToggle = new ChannelSource("menu/toggle", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource playlistOption = new ChannelSource("playlist/option", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource searchOption = new ChannelSource("search/option", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource searchExtraOption = new ChannelSource("search/extra", false, null, false, true, false, null, false, true,
            null, 0);
    public static final ChannelSource CategoryGroups = new ChannelSource("list/catgroups", false, null, false, true, false, null, false, true,
            null, 0);
    /**
     * refreshFlag is the only entry in this trailing-0 group with both the fourth and fifth
     * arguments true, and its ninth argument is false.
     */
    public static final ChannelSource refreshFlag = new ChannelSource("list/refresh", false, null, true, true, false, null, false, false,
            null, 0);
    /**
     * homeMenuOverrides through visibilityPref have all their flags false except the ninth.
     */
    public static final ChannelSource homeMenuOverrides = new ChannelSource("home/menu", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource systemItemKeys = new ChannelSource("home/items", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource main = new ChannelSource("home/main", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource sortAction = new ChannelSource("sort/action", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource sourceList = new ChannelSource("net/sources", false, null, false, false, false, null, false, true,
            null, 0);
    /**
     * The key "ui/no_hint/ids" is a separate key from uiNoHint's "ui/no_hint", even though one
     * extends the other.
     */
    public static final ChannelSource excludedPromptIds = new ChannelSource("ui/no_hint/ids", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource offsetSetting = new ChannelSource("app/offset", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource statusLayout = new ChannelSource("status/layout", false, null, false, false, false, null, false, true,
            null, 0);
    public static final ChannelSource visibilityPref = new ChannelSource("player/vis", false, null, false, false, false, null, false, true,
            null, 0);
    /**
     * FilterIds through searchQuery set only the fourth flag, so the ninth argument is false here,
     * unlike the two groups above.
     */
    public static final ChannelSource FilterIds = new ChannelSource("filter/ids", false, null, true, false, false, null, false, false,
            null, 0);
    public static final ChannelSource activeSession = new ChannelSource("session", false, null, true, false, false, null, false, false,
            null, 0);
    public static final ChannelSource menuSelection = new ChannelSource("menu/sel", false, null, true, false, false, null, false, false,
            null, 0);
    public static final ChannelSource providerOrder = new ChannelSource("prov/order", false, null, true, false, false, null, false, false,
            null, 0);
    public static final ChannelSource savedCategory = new ChannelSource("cat/saved", false, null, true, false, false, null, false, false,
            null, 0);
    public static final ChannelSource savedIds = new ChannelSource("list/ids", false, null, true, false, false, null, false, false,
            null, 0);
    public static final ChannelSource searchQuery = new ChannelSource("search/query", false, null, true, false, false, null, false, false,
            null, 0);
    /**
     * These blank finals must each be assigned exactly once in the static block below, or the
     * class does not compile.
     */
    public static final ChannelSource listNo18;
    public static final ChannelSource listType;
    public static final ChannelSource listColumns;
    public static final ChannelSource listCyclic;
    public static final ChannelSource listPos;
    public static final ChannelSource listSize;
    public static final ChannelSource listSpace;
    public static final ChannelSource playerMenuRecent;
    public static final ChannelSource uiTutorial;
    public static final ChannelSource uiNoHint;
    public static final ChannelSource homeSysLaunch;
    public static final ChannelSource homeCustomPos;
    public static final ChannelSource profileAsk;
    public static final ChannelSource descOneConnection;
    public static final ChannelSource homeStreamJs;
    public static final ChannelSource epgNormalize;
    public static final ChannelSource netCheck;
    public static final ChannelSource appBackExit;
    public static final ChannelSource listFoldCatCounter;
    public static final ChannelSource channelFg;
    public static final ChannelSource channelBg;
    public static final ChannelSource channelOpacity;
    public static final ChannelSource channelSize;
    public static final ChannelSource playerVertical;

    static {
        // Java runs static initializers in textual order, so this block runs after every field
        // initializer above. isAmazonBuild is read only once, here, and changing it later does not
        // alter listNo18.
        boolean notAmazonBuild = !AppState.isAmazonBuild;
        // listNo18 follows the vodDirUp pattern, except that its fifth argument is the negated
        // build flag. On an Amazon build that argument is false; otherwise it is true.
        listNo18 = new ChannelSource("list/no18", false, new OptionSupplier(3), false, notAmazonBuild, false, null,
                false, true, null, 3562);
        listType = new ChannelSource("list/type", false, new OptionSupplier(5), false, false, false, null, false, true,
                null, 3578);
        // listColumns, listPos, listSize and channelOpacity share their flags and the trailing
        // 3290, but they differ in supplier. ValueSupplier(29) and SettingsValueSupplier(29) are
        // different classes despite the same number.
        listColumns = new ChannelSource("list/columns", false, new ValueSupplier(29), false, false, true, null, true,
                true, null, 3290);
        // listCyclic and playerVertical are identical apart from the key. appBackExit matches them
        // except for a false ninth argument.
        listCyclic = new ChannelSource("list/cyclic", false, new ValueSupplier(29), false, true, false, null, false,
                true, null, 3562);
        listPos = new ChannelSource("list/pos", false, new SettingsValueSupplier(29), false, false, true, null, true,
                true, null, 3290);
        listSize = new ChannelSource("list/size", false, new OptionValueProvider(0), false, false, true, null, true,
                true, null, 3290);
        listSpace = new ChannelSource("list/space", false, new OptionSupplier(3), false, true, false, null, false,
                true, null, 3562);
        playerMenuRecent = new ChannelSource("player/menu/recnt", false, null, false, false, false, null, false, true,
                null, 3582);
        // uiTutorial, uiNoHint, homeSysLaunch, profileAsk and descOneConnection are the five
        // static-block entries whose second argument is true.
        uiTutorial = new ChannelSource("ui/tut", true, null, false, false, false, null, false, true, null, 3580);
        // uiNoHint and descOneConnection have identical arguments. profileAsk differs from them
        // only by a false ninth argument, and homeSysLaunch only by a trailing 3580.
        uiNoHint = new ChannelSource("ui/no_hint", true, null, false, true, false, null, false, true, null, 3564);
        homeSysLaunch = new ChannelSource("home/syslnc", true, null, false, true, false, null, false, true, null,
                3580);
        homeCustomPos = new ChannelSource("home/custpos", false, null, false, false, false, null, false, true, null,
                3582);
        profileAsk = new ChannelSource("profile/ask", true, null, false, true, false, null, false, false, null, 3564);
        descOneConnection = new ChannelSource("desc/1conn", true, null, false, true, false, null, false, true, null,
                3564);
        // homeStreamJs is the only entry built with OptionSupplier(7).
        homeStreamJs = new ChannelSource("home/stream_js", false, new OptionSupplier(7), false, true, false, null,
                false, true, null, 3562);
        epgNormalize = new ChannelSource("epg/nrmlz", false, new OptionSupplier(3), false, true, false, null, false,
                false, null, 3562);
        netCheck = new ChannelSource("net/check", false, new OptionSupplier(3), false, true, false, null, false, false,
                null, 3562);
        appBackExit = new ChannelSource("app/backexit", false, new ValueSupplier(29), false, true, false, null, false,
                false, null, 3562);
        listFoldCatCounter = new ChannelSource("list/foldcatcntr", false, new ValueSupplier(29), false, true, false,
                null, true, false, null, 3306);
        // channelFg and channelBg share their flags and the trailing 3322 but take suppliers of
        // different classes: SettingsValueSupplier(23) and OptionSupplier(0).
        channelFg = new ChannelSource("cc/fg", false, new SettingsValueSupplier(23), false, false, false, null, true,
                true, null, 3322);
        channelBg = new ChannelSource("cc/bg", false, new OptionSupplier(0), false, false, false, null, true, true,
                null, 3322);
        channelOpacity = new ChannelSource("cc/opacity", false, new SettingsValueSupplier(24), false, false, true,
                null, true, true, null, 3290);
        // channelSize sets the sixth flag but not the eighth, and it is the only entry with a
        // trailing 3546.
        channelSize = new ChannelSource("cc/size", false, new OptionSupplier(1), false, false, true, null, false, true,
                null, 3546);
        playerVertical = new ChannelSource("player/vert", false, new ValueSupplier(29), false, true, false, null,
                false, true, null, 3562);
    }
}
