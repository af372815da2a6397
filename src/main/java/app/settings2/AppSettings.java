package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.catalog.ChildModeGuard;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * The app settings: one constant per preference, kept in the app's SharedPreferences under its
 * key. Toggles (isBoolean) are stored as booleans, every other value as a string. A read with
 * withDefault falls back to defaultValues (filled by WL.initDependencies), then to the built-in
 * default; a read without it gives null/false/0 for an unset key.
 */
public enum AppSettings {
    ATvHomeFavorites(true, "false", false, true),
    ATvHomeML(true, "false", false, true),
    ATvHomePreview(true, "false", false, true),
    ATvHomeRecentChannels(true, "false", false, true),
    ATvHomeRecentShows(true, "false", false, true),
    ATvHomeSplit(true, "false", false, true),
    AllowBadSSL(true, "false", false, true),
    AllowStatistics(true, "false", false, true),
    ApiTvQuickActions(true, "false", false, true),
    ArchReopenUnpause(true, "false", false, true),
    ArchiveAskLeave(true, "false", false, true),
    ArchiveSwitchOnUnPause(true, "false", false, true),
    AutoFrameRate(false, "", true, true),
    AutoFrameRateRes(true, "false", false, true),
    AutoNumbFav(true, "false", false, true),
    AutoStartLastChannel(false, "live", false, true),
    AutoSystemPiP(true, "false", false, true),
    BanBadChannelFor(false, "0", false, true),
    BlackOnChSwitch(true, "false", false, true),
    BufferSize(false, "4", false, true),
    BufferSizeVod(false, "4", false, true),
    ButtonsNo09(true, "false", false, true),
    CatAdult(false, "0", false, true),
    CatAll(false, "0", false, true),
    CatDisplaySize(false, "0", false, true),
    CatNew(false, "0", false, true),
    ChannelFavTop(true, "false", false, true),
    ChannelRestrictCode(false, "", false, true),
    ChannelRestrictEdit(true, "false", false, true),
    ChannelRestrictFor(false, "0", false, true),
    ChannelSortMode(false, "prov", false, true),
    ChannelSortModeFb(false, "name", false, true),
    ChildCategories(false, "", false, true),
    ChildCode(false, "", false, true),
    ChildMode(true, "false", false, true),
    Codec(false, "auto", false, true),
    CodecExoBitrate(false, "", false, true),
    CodecExoDecoder(false, "", false, true),
    CodecExoQuality(false, "", false, true),
    CodecHardDecoder(false, "", false, true),
    CodecHardSoundSoft(true, "false", false, true),
    CodecHardTun(true, "false", false, true),
    ColorOfChan(false, "", false, true),
    ColorOfShow(false, "", false, true),
    ColorT1(false, "", false, true),
    ColorT2(false, "", false, true),
    DTapBC(false, "", false, true),
    DTapBL(false, "", false, true),
    DTapBR(false, "", false, true),
    DTapCC(false, "", false, true),
    DTapCL(false, "", false, true),
    DTapCR(false, "", false, true),
    DTapTC(false, "", false, true),
    DTapTL(false, "", false, true),
    DTapTR(false, "", false, true),
    DealerCode(false, "", false, true),
    DealerMode(true, "false", false, true),
    Desc2Click(true, "false", false, true),
    DescFull(true, "false", false, true),
    DescNoPoster(true, "false", false, true),
    DescScroll(true, "false", false, true),
    DescTrans(true, "false", false, true),
    Difficulty(false, "0", false, true),
    EpgMatchById(true, "false", false, true),
    EpgMaxDays(false, "7", false, true),
    EpgMultiThread(true, "false", false, true),
    EpgReloadOnNew(true, "true", false, true),
    EpgRereadRate(false, "4", false, true),
    ExternalPlayer(false, "", false, true),
    Favorite(false, "0", false, true),
    FixedScreenMode(false, "", false, true),
    FoldDupBy(false, "hd", false, true),
    FoldDupManual(true, "false", false, true),
    FoldDupPri(false, "", false, true),
    FoldDuplicateCh(true, "false", true, true),
    FontStyle(false, "Normal", false, true),
    HomeBarBtm(true, "false", false, true),
    HomeBarLft(true, "false", false, true),
    HomeStatusIP(true, "true", false, true),
    HudArchiveMarker(true, "false", false, true),
    HudBtnAnother(false, "", false, true),
    HudKeepMenu(true, "false", false, true),
    HudMenuType(false, "list", false, true),
    HudType(false, "", false, true),
    IconsDir(false, "", false, true),
    IconsIgnWord(false, "", false, true),
    IconsPrefer(false, "", false, true),
    IdleStopPlayAfter(false, "-1", false, true),
    IgnoreLastCodec(true, "false", false, true),
    InstallId(false, "", false, false),
    JumpSeek(true, "false", false, true),
    Language(false, "", false, true),
    Launcher(true, "false", false, true),
    ListChannelNoCountry(true, "false", false, true),
    ListLeftRightAsPg(true, "false", false, true),
    ListShowDesc(true, "false", false, true),
    LocalChNum(true, "false", false, true),
    ManualVolume(true, "false", false, true),
    Margins(false, "0", false, true),
    MaxPlaylistSize(false, "0", false, true),
    MediaDLNA(true, "false", false, true),
    MediaLang(false, "", false, true),
    MediaLangSub(false, "", false, true),
    MediaSession(true, "false", false, true),
    MediaSessionNotif(true, "false", false, true),
    ModuleArchive(true, "true", false, true),
    ModuleChromecast(true, "false", false, true),
    ModuleLive(true, "true", false, true),
    ModuleMoviesSeries(true, "true", false, true),
    ModulePiP(true, "true", false, true),
    ModuleRadio(true, "false", false, true),
    ModuleStudio(true, "false", false, true),
    ModuleVOD(true, "true", false, true),
    NextShowsInDesc(true, "false", false, true),
    NoCategories(true, "false", true, true),
    OfferSeekToLast(true, "false", false, true),
    PaletteHighlight(false, "", false, true),
    PaletteStyle(false, "rndt", false, true),
    PaletteText(false, "", false, true),
    PhoneNavBar(true, "false", false, true),
    PhoneVert(true, "false", false, true),
    PictureInPictureCodec(false, "auto", false, true),
    PictureInPicturePos(false, "br", false, true),
    PictureInPictureSize(false, "30", false, true),
    PlayBtnBack(false, "", false, true),
    PlayBtnBackspace(false, "", false, true),
    PlayBtnChDown(false, "", false, true),
    PlayBtnChUp(false, "", false, true),
    PlayBtnDown(false, "Previous", false, true),
    PlayBtnDownLong(false, "Recent", false, true),
    PlayBtnF1(false, "", false, true),
    PlayBtnF10(false, "", false, true),
    PlayBtnF11(false, "", false, true),
    PlayBtnF12(false, "", false, true),
    PlayBtnF2(false, "", false, true),
    PlayBtnF3(false, "", false, true),
    PlayBtnF4(false, "", false, true),
    PlayBtnF5(false, "", false, true),
    PlayBtnF6(false, "", false, true),
    PlayBtnF7(false, "", false, true),
    PlayBtnF8(false, "", false, true),
    PlayBtnF9(false, "", false, true),
    PlayBtnLeft(false, "ShowInfo", false, true),
    PlayBtnLeftAr(false, "", false, true),
    PlayBtnLeftLong(false, "EpgInfo", false, true),
    PlayBtnMenu(false, "", false, true),
    PlayBtnMenuLong(false, "", false, true),
    PlayBtnMute(false, "", false, true),
    PlayBtnOk(false, "Another", false, true),
    PlayBtnOkLong(false, "Menu", false, true),
    PlayBtnPBlue(false, "", false, true),
    PlayBtnPGreen(false, "", false, true),
    PlayBtnPRed(false, "", false, true),
    PlayBtnPYellow(false, "", false, true),
    PlayBtnPause(false, "", false, true),
    PlayBtnPgDown(false, "", false, true),
    PlayBtnPgUp(false, "", false, true),
    PlayBtnRight(false, "Last", false, true),
    PlayBtnRightAr(false, "", false, true),
    PlayBtnRightLong(false, "TrackAudio", false, true),
    PlayBtnSearch(false, "", false, true),
    PlayBtnSeekL(false, "", false, true),
    PlayBtnSeekR(false, "", false, true),
    PlayBtnUp(false, "Next", false, true),
    PlayBtnUpLong(false, "Favorite", false, true),
    PlayBtnVolD(false, "", false, true),
    PlayBtnVolU(false, "", false, true),
    PlayDisableBuffering(true, "true", false, true),
    PlayDisableHudOnUpdate(true, "false", false, true),
    PlayDisableStatus(true, "false", false, true),
    PlayStatusPos(false, "ctr", false, true),
    PrevShowsInDesc(true, "false", false, true),
    ProvChDelIfHas(false, "", false, true),
    ProvChRnmIfHas(false, "", false, true),
    ProviderCategories(true, "false", false, true),
    ProviderChannelName(true, "false", true, true),
    ProviderQuickSwitch(true, "false", false, true),
    QuickStartCache(true, "true", false, true),
    QuickSwitchDelay(false, "0", false, true),
    Recent(false, "0", false, true),
    RemoveDups(true, "false", false, true),
    RemoveSD(true, "false", false, true),
    RemoveSDifHD(true, "false", false, true),
    RemoveTZ(true, "false", false, true),
    ReorderAllCats(true, "false", false, true),
    ResizeMode(false, new OptionSupplier(15), false, true),
    ResizeZoom(false, "100", false, true),
    RestrictOnStart(true, "false", false, true),
    RestrictSettings(true, "false", false, true),
    RetryAfter(false, "5", false, true),
    RetryVideo(false, "3", false, true),
    RetryVideoBuffer(false, "0", false, true),
    RunAtBoot(true, "false", false, true),
    SearchLog(true, "false", false, true),
    SearchMaxRec(false, "100", false, true),
    SearchSortName(true, "false", false, true),
    SeekStepSec(false, "10", false, true),
    ShowChannelNumbers(false, "0", false, true),
    ShowClockInPlHuge(true, "false", false, true),
    ShowClockInPlWS(true, "false", false, true),
    ShowClockInPlayer(false, "br", false, true),
    ShowHudFor(false, "0", false, true),
    ShowMenuFor(false, "0", false, true),
    ShowNoEPG(true, "false", false, true),
    ShowStreamQuality(true, "false", false, true),
    ShowVideoPreviewSound(true, "false", false, true),
    ShowVideoPreviewWhilePlaying(true, "false", false, true),
    StreamTech(false, "hls", false, true),
    StudioCodec(false, "auto", false, true),
    StudioMaximizeSize(true, "false", false, true),
    Subtitle(false, "0", false, true),
    Suggest(false, "0", false, true),
    SwipeHorB(false, "", false, true),
    SwipeHorBRev(true, "false", false, true),
    SwipeHorC(false, "", false, true),
    SwipeHorCRev(true, "false", false, true),
    SwipeHorT(false, "", false, true),
    SwipeHorTRev(true, "false", false, true),
    SwipeVerC(false, "", false, true),
    SwipeVerCRev(true, "false", false, true),
    SwipeVerL(false, "", false, true),
    SwipeVerLRev(true, "false", false, true),
    SwipeVerR(false, "", false, true),
    SwipeVerRRev(true, "false", false, true),
    TapBC(false, "", false, true),
    TapBL(false, "", false, true),
    TapBR(false, "", false, true),
    TapCC(false, "", false, true),
    TapTC(false, "", false, true),
    TapTL(false, "", false, true),
    TapTR(false, "", false, true),
    TextShadow(false, "0", false, true),
    TextWeight(false, "0", false, true),
    TimeAmPm(true, new OptionSupplier(13), false, true),
    TimeShiftFromUtcMin(false, "0", false, true),
    TimeShiftFromUtcMinVisual(false, "0", false, true),
    TimeWarp(false, "0", false, true),
    TransparentWindows(true, "false", false, true),
    TvGuide(true, "true", false, true),
    TvGuideBackTransparency(false, "0", false, true),
    TvGuideDesc(false, "", false, true),
    TvGuideLargePreview(true, "false", false, true),
    TvGuidePrefer(true, "false", false, true),
    TvGuideUnfold(true, "false", false, true),
    UserAgent(false, "", false, true),
    UserEpgTrust(true, "false", false, true),
    UserEpgs(false, "", false, true),
    UserVods(false, "", false, true),
    VideoCutout(false, "0", false, true),
    VideoEffect(false, "no", false, true),
    VideoPreview(true, "false", true, true),
    VideoPreviewCodec(false, "auto", false, true),
    VideoPreviewDelay(false, "1000", false, true),
    VodCards(false, new OptionSupplier(19), false, true),
    VodLSearch(true, "false", false, true),
    VodLoadRate(false, "0", false, true),
    VodPlayer(false, "", false, true),
    VodWDesc(false, "", false, true),
    VodWPreview(true, "false", false, true),
    VodWithDirs(true, "false", false, true),
    WaitForNet(false, "30", false, true);

    /** Build defaults by key; override the built-in ones. */
    public static final HashMap<String, String> defaultValues = new HashMap<>();
    public static final Companion companion = new Companion();
    /** The palette picked by the last remembering random pick; shown in the palette row. */
    public static ThemeVariant currentTheme;
    public static final N4.f_2<AppSettings[]> allValues = new N4.f_2<>(new OptionSupplier(20));
    /** Clock/OSD position: value key -> (corner code, label resource). */
    public static final N4.f_2<Map> positionOptions = new N4.f_2<>(new OptionSupplier(8));
    /** Decoder choice: value key -> label resource. */
    public static final N4.f_2<Map> pipCodecLabels = new N4.f_2<>(new OptionSupplier(9));
    /** Video effect: value key -> label supplier. */
    public static final N4.f_2<Map> valueProviders = new N4.f_2<>(new OptionSupplier(10));
    /** Channel sort mode: value key -> sort type. */
    public static final N4.f_2<Map> sortModes = new N4.f_2<>(new OptionSupplier(11));
    /** Resize mode: code -> value key. */
    public static final N4.f_2<Map> labels = new N4.f_2<>(new OptionSupplier(21));
    /** Picture-in-picture size: value key -> label. */
    public static final N4.f_2<Map> pipSizes = new N4.f_2<>(new OptionSupplier(22));
    /** Decoder: value key -> (codec id, label resource). */
    public static final N4.f_2<Map> codecs = new N4.f_2<>(new OptionValueProvider(3));
    /** Font size: value key -> style resource. */
    public static final N4.f_2<Map> fontStyles = new N4.f_2<>(new OptionValueProvider(4));
    /** Picture-in-picture position: value key -> label resource. */
    public static final N4.f_2<Map> pipPositions = new N4.f_2<>(new OptionValueProvider(15));
    /** EPG reloads wait for a working network. */
    public static final AtomicBoolean wifiOnly = new AtomicBoolean(true);

    public final String key;
    /** A toggle: stored as a boolean and shown as a check row. */
    public final boolean isBoolean;
    /** A premium setting: without a licence its row shows "disabled in trial". */
    public final boolean locked;
    /** Written to and read from a settings backup. */
    public final boolean exportable;
    private final Object builtInDefault;

    AppSettings(boolean isBoolean, Object builtInDefault, boolean locked, boolean exportable) {
        this.key = name();
        this.isBoolean = isBoolean;
        this.builtInDefault = builtInDefault;
        this.locked = locked;
        this.exportable = exportable;
    }

    public final String defaultValue() {
        String value = defaultValues.get(key);
        if (value != null) {
            return value;
        }
        return builtInDefault instanceof Z4.a_2 ? String.valueOf(((Z4.a_2) builtInDefault).c()) : (String) builtInDefault;
    }

    /** The stored value as text, or null when unset. */
    public final String currentValue() {
        SharedPreferences prefs = Companion.preferences();
        if (!prefs.contains(key)) {
            return null;
        }
        Object value = prefs.getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public final String getString(boolean withDefault) {
        String value = currentValue();
        return value == null && withDefault ? defaultValue() : value;
    }

    public final boolean getBoolean(boolean withDefault) {
        return Boolean.parseBoolean(getString(withDefault));
    }

    public final long getLong(boolean withDefault) {
        String value = getString(withDefault);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    /** The value as a number; a codec's key ("auto", "external", ...) gives the codec's number. */
    public final int getInt(boolean withDefault) {
        N4.d_2 codec = (N4.d_2) Companion.codecsByName().get(getString(withDefault));
        return codec != null ? ((Number) codec.j).intValue() : (int) getLong(withDefault);
    }

    public final boolean isEmpty() {
        String value = getString(true);
        return value == null || value.isEmpty();
    }

    /** The value looked up in the sort-mode table (null for an unknown value). */
    public final Object getEnum() {
        return sortModes.getValue().get(getString(true));
    }

    /** The theme style resource of the chosen font size (the "Normal" one for an unknown value). */
    public final int resourceId() {
        Object id = fontStyles.getValue().get(getString(true));
        if (id == null) {
            id = fontStyles.getValue().get("Normal");
        }
        return ((Number) id).intValue();
    }

    /** The player action bound to this key, or Unbind when the stored key names none. */
    public final PlayerAction toAction() {
        String value = getString(true);
        for (PlayerAction action : PlayerAction.values()) {
            if (action.key.equals(value)) {
                return action;
            }
        }
        return PlayerAction.Unbind;
    }

    /** The value split at separator, blanks dropped. */
    public static List<String> getList(AppSettings setting, char separator) {
        ArrayList<String> list = new ArrayList<>();
        String value = setting.getString(true);
        if (value != null) {
            for (String part : value.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    /** The writer and the shared tables, reached through AppSettings.companion. */
    public static final class Companion {
        private static final Random random = new Random();

        /** The application's settings file (the framework keeps one instance per file). */
        public static SharedPreferences preferences() {
            Context context = NavigatorApplication.instance;
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        /** Stores value under the setting's key; null removes it. */
        public static void set(Companion companion, AppSettings setting, Object value) {
            SharedPreferences.Editor editor = preferences().edit();
            put(editor, setting, value);
            editor.apply();
            if (setting == AppSettings.ChildMode) {
                ChildModeGuard.cached = null;
            }
        }

        /** Stores every setting -> value pair at once; notify drops the cached copies afterwards. */
        public static void applyValues(Map map, boolean notify) {
            SharedPreferences.Editor editor = preferences().edit();
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                put(editor, (AppSettings) e.getKey(), e.getValue());
            }
            editor.commit();
            if (notify) {
                notifyChanged();
            }
        }

        private static void put(SharedPreferences.Editor editor, AppSettings setting, Object value) {
            if (value == null) {
                editor.remove(setting.key);
            } else if (setting.isBoolean) {
                editor.putBoolean(setting.key, Boolean.parseBoolean(String.valueOf(value)));
            } else {
                editor.putString(setting.key, String.valueOf(value));
            }
        }

        /** Drops the values cached from the settings so the next reads see the store. */
        public static void notifyChanged() {
            ChildModeGuard.cached = null;
            currentTheme = null;
        }

        /** Whether adult content can be shown at all (then child mode decides). */
        public static boolean isChildLockAllowed() {
            return true;
        }

        /** Adult content is allowed: it can be shown and child mode is off. */
        public static boolean isEnabled() {
            if (!isChildLockAllowed()) {
                return false;
            }
            Boolean cached = ChildModeGuard.cached;
            if (cached == null) {
                cached = AppSettings.ChildMode.getBoolean(true);
                ChildModeGuard.cached = cached;
            }
            return !cached;
        }

        public static Map codecsByName() {
            return codecs.getValue();
        }

        /** The resize code for a resize value key (1, "Fit", when unknown). */
        public static int intValue(String name) {
            for (Object entry : labels.getValue().entrySet()) {
                if (((Map.Entry) entry).getValue().equals(name)) {
                    return ((Number) ((Map.Entry) entry).getKey()).intValue();
                }
            }
            return 1;
        }

        /**
         * A random palette of the given style mode (Integer.MIN_VALUE: any). With remember the
         * pick becomes currentTheme and is kept until the settings change.
         */
        public static ThemeVariant pickVariant(int styleMode, boolean remember) {
            if (remember && currentTheme != null
                    && (styleMode == Integer.MIN_VALUE || currentTheme.styleMode == styleMode)) {
                return currentTheme;
            }
            ArrayList<ThemeVariant> candidates = new ArrayList<>();
            for (Object variant : (Iterable) ThemeVariant.keyLazy.getValue()) {
                if (styleMode == Integer.MIN_VALUE || ((ThemeVariant) variant).styleMode == styleMode) {
                    candidates.add((ThemeVariant) variant);
                }
            }
            ThemeVariant picked = candidates.get(random.nextInt(candidates.size()));
            if (remember) {
                currentTheme = picked;
            }
            return picked;
        }
    }
}
