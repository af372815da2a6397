/*
 * Builds and shows the settings popup for one provider entry, reading every value from
 * config.cache, a string map keyed by short codes. Each row carries a task object that runs when
 * the row is picked. Helpers such as ConcatSaver and HttpAttributeSaver write new values into
 * config.cache, call saveAndReload to persist the provider catalog to shared preferences, and then
 * draw a fresh popup through buildMenu or addHttpAttributes, because rows copy their values only
 * at build time. The provider adds its own rows through configureClient in each section.
 */
package app.settings;

import app.text.StringMatcher;
import android.app.Activity;
import android.content.SharedPreferences;

import app.action.DelayedCallback;
import app.actions.ActionTask;
import app.actions2.DispatchTask;
import app.catalog.ProfileManager;
import app.collections.CollectionUtils;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.CollectionCapacity;
import app.collections.MapUtils;
import app.core.JsonUtils;
import app.core.RefreshInterval;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.format.Formats;
import app.options.ChoiceOption;
import app.ranges.IntRange;
import app.settings2.AppSettings;
import app.model.ChannelSource;
import studio.daldefen.ottnavigator.AppState;
import app.text.StringUtils;
import app.text.NumberParser;
import app.text.StringExt;
import app.util.MathUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsMenu {

    public final Activity activity;
    /**
     * The cache holds values under short keys such as "cdc", "rldmn", "http" and "oncat"; rows
     * copy from it when built.
     */
    public final Catalog.ProviderEntry config;

    public SettingsMenu(Activity context, Catalog.ProviderEntry entry) {
        this.activity = context;
        this.config = entry;
        // An entry that is not ready only gets a login message, and no popup is built.
        if (!entry.isReady()) {
            DialogUtils.showMessage(context, NavigatorApplication.instance.getString(R.string.login), null);
        } else {
            buildMenu();
        }
    }

    public static void reloadSettings(SettingsMenu menu) {
        // Persists the current catalog state without applying any change first.
        saveAndReload(null);
    }

    public static void saveAndReload(Function0 callback) {
        // The change runs before serializing, so it is part of what gets written. The whole
        // Catalog.providers list is persisted, not only this entry.
        if (callback != null) {
            callback.invoke();
        }
        SharedPreferences preferences = AppSettings.Companion.preferences();
        Catalog.persist(Catalog.serialize(Catalog.providers), preferences);
    }

    /**
     * Adds a row that shows the option label for the stored value and opens a choice dialog
     * through DialogBuilderTask. Mask bit 0x10 forces allowEmpty to false, 0x20 drops choiceOption
     * and 0x40 drops layoutResId. The refresh row passes 32, so its option is null while
     * allowEmpty stays true and layout 1306 is kept.
     */
    public static void addMappedChoice(SettingsMenu menu, ActionPopup popup, String label, String configKey, Map options,
                                       boolean allowEmpty, ChoiceOption choiceOption, Integer layoutResId,
                                       int defaultsMask) {
        // set bits in defaultsMask mark arguments that fall back to their defaults
        if ((defaultsMask & 0x10) != 0) {
            allowEmpty = false;
        }
        ChoiceOption option = (defaultsMask & 0x20) != 0 ? null : choiceOption;
        Integer layout = (defaultsMask & 0x40) != 0 ? null : layoutResId;
        String current = menu.config.cache.get(configKey);
        // A missing value becomes "", which is the key callers use for their default entry, so an
        // unset "rldmn" shows the auto label. A stored value that is not a key gives a null
        // summary.
        if (current == null) current = "";
        ActionPopup.addItem(popup, label, (String) options.get(current), null, false, allowEmpty, option, layout, null, null, null, null, false, null, null, null, false, new DialogBuilderTask(label, options, menu, current, allowEmpty, configKey), 65420);
    }

    /**
     * Adds a row showing the raw stored string for configKey, opened through ProfileLoadTask. Mask
     * bit 8 forces showSummary to false, 0x10 drops choiceOption and 0x20 drops layoutId. So 24
     * keeps only the layout, and 40 keeps only the option.
     */
    public static void addText(SettingsMenu menu, ActionPopup popup, String label, String configKey, boolean showSummary,
                               ChoiceOption choiceOption, Integer layoutId, int defaultsMask) {
        // set bits in defaultsMask mark arguments that fall back to their defaults
        boolean summary = (defaultsMask & 8) != 0 ? false : showSummary;
        ChoiceOption option = (defaultsMask & 0x10) != 0 ? null : choiceOption;
        Integer layout = (defaultsMask & 0x20) != 0 ? null : layoutId;
        ActionPopup.addItem(popup, label, menu.config.cache.get(configKey), null, false, summary, option, layout, null, null, null, null, false, null, null, null, false, new ProfileLoadTask(label, menu, configKey, 0), 65420);
    }

    public final void addToggle(ActionPopup popup, String label, String configKey, boolean defaultValue) {
        // The row is checked when the stored value is "1". With defaultValue true the meaning
        // flips: the row is checked unless the value is "1", so an unset key shows as on. The two
        // branches pass different variants to ToggleCallback and SettingsChoiceTask.
        if (!defaultValue) {
            boolean checked = Intrinsics.areEqual(config.cache.get(configKey), "1");
            ActionPopup.addItem(popup, label, null, new ToggleCallback(this, configKey, 0), false, false, null, null, null, null, null, checked, false, null, null, null, false, new SettingsChoiceTask(this, configKey, 1), 64506);
        } else {
            boolean checked = !Intrinsics.areEqual(config.cache.get(configKey), "1");
            ActionPopup.addItem(popup, label, null, new ToggleCallback(this, configKey, 1), false, false, null, null, null, null, null, checked, false, null, null, null, false, new SettingsChoiceTask(this, configKey, 2), 64506);
        }
    }

    /**
     * Rebuilds the attribute list from the "http" JSON on every call, so savers that call it after
     * writing show the new state.
     */
    public final void addHttpAttributes() {
        final ActionPopup popup = new ActionPopup(4, new ListActionTask(3, this), "Custom HTTP attributes", false);
        final Map parsed = JsonUtils.parseMap((String) config.cache.get("http"));
        Iterable entrySet = parsed.entrySet();
        for (Object entry : entrySet) {
            Map.Entry mapEntry = (Map.Entry) entry;
            // Each row gets the parsed map and its own entry, so its task works on the same map
            // the row was built from.
            ActionPopup.addItem(popup, (CharSequence) mapEntry.getKey(), (CharSequence) mapEntry.getValue(), null, false, false, null, 447, null, null, null, null, false, null, null, null, false, new ActionTask(parsed, this, mapEntry, 18), 65468);
        }
        // The add-new row shares that parsed map through SwitchTask.
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.add_new), null, null, false, false, null, 1044, null, null, null, null, false, null, null, null, false, new SwitchTask(this, 0, parsed), 65470);
        popup.show(activity);
    }

    /**
     * Draws the whole settings popup from the current cache; callers invoke it again after each
     * change because rows do not refresh themselves. Locked entries and hidden templates skip
     * several rows.
     */
    public final void buildMenu() {
        CharSequence cdcText;
        final ActionPopup popup = new ActionPopup(6, null, NavigatorApplication.instance.getString(R.string.playlist_settings), false);
        ActionPopup.addMessage(popup, config.name, null, 2);
        // The template name is shown as a second line only when StringMatcher does not match it
        // against the entry name.
        if (!StringMatcher.matches(config.name, config.template.getDisplayName(), true)) {
            ActionPopup.addMessage(popup, config.template.getDisplayName(), null, 2);
        }
        popup.separator = "\n";

        String cdcValue = config.cache.get("cdc");
        // An unset codec reads as "auto" before the lookup.
        if (cdcValue == null) cdcValue = "auto";
        String cdcTitle = NavigatorApplication.instance.getString(R.string.cdc);
        Map cdcMap = AppSettings.Companion.codecsByName();
        N4.d_2 cdcEntry = (N4.d_2) cdcMap.get(cdcValue);
        if (cdcEntry != null) {
            // The entry's k value is used as a string resource id: 0 gives an empty summary, and a
            // name missing from codecsByName gives a null one.
            int resId = ((Number) cdcEntry.k).intValue();
            cdcText = resId == 0 ? "" : NavigatorApplication.instance.getString(resId);
        } else {
            cdcText = null;
        }
        ActionPopup.addItem(popup, cdcTitle, cdcText, null, false, false, null, 2301, null, null, null, null, false, null, null, null, false, new SettingsChoiceTask(cdcValue, this, 3), 65468);

        if (!config.isLocked()) {
            addToggle(popup, NavigatorApplication.instance.getString(R.string.next_epg), "nexp", false);
        }

        // The reload interval row is left out for locked entries and hidden templates.
        if (!config.isLocked() && !config.template.isHidden()) {
            String refreshLabel = NavigatorApplication.instance.getString(R.string.duration) + " (" + NavigatorApplication.instance.getString(R.string.reload) + " - " + NavigatorApplication.instance.getString(R.string.seconds) + ")";
            Map autoOption = Collections.singletonMap("", NavigatorApplication.instance.getString(R.string.auto));
            Iterable secondsList = Lists.of(new Integer[]{10, 20, 30, 45, 60, 90});
            List secondsOptions = new ArrayList(CollectionUtils.sizeOrDefault(secondsList));
            for (Object sec : secondsList) {
                // Each seconds option uses the number itself as its key, e.g. 45 gives key "45",
                // labelled through Formats.withUnit.
                int seconds = ((Number) sec).intValue();
                StringUtils.addPair(String.valueOf(seconds), Formats.withUnit(seconds, " ", NavigatorApplication.instance.getString(R.string.seconds_short)), secondsOptions);
            }
            Map secondsMap = MapUtils.plus(autoOption, secondsOptions);
            Iterable minutesList = Lists.of(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 14, 16, 18, 20});
            List minutesOptions = new ArrayList(CollectionUtils.sizeOrDefault(minutesList));
            for (Object min : minutesList) {
                int minutes = ((Number) min).intValue();
                // Minute options are keyed in seconds, e.g. 2 gives key "120" and 20 gives "1200",
                // so "rldmn" holds either a count of seconds or "" for auto.
                StringUtils.addPair(String.valueOf(minutes * 60), Formats.withUnit(minutes, " ", NavigatorApplication.instance.getString(R.string.minutes_short)), minutesOptions);
            }
            // Merges the auto entry, the seconds options and the minute options into one
            // key-to-label map for addMappedChoice.
            Map combined = MapUtils.plus(secondsMap, minutesOptions);
            addMappedChoice(this, popup, refreshLabel, "rldmn", combined, true, null, 1306, 32);
        }

        // configureClient is called once per section tag: here before the first header, and later
        // after each header, so the provider's own rows land in the matching section.
        config.provider.configureClient(popup, this, "generic");

        popup.addHeader(NavigatorApplication.instance.getString(R.string.authentication));
        // A profile choice appears only when profiles are enabled and there are at least two. Key
        // "" is the global entry, marked with " *", and the rest are keyed by profile id.
        if (ProfileManager.profilesEnabled && ProfileManager.profiles.size() > 1) {
            String label = NavigatorApplication.instance.getString(R.string.profile);
            Map profileHeader = Collections.singletonMap("", NavigatorApplication.instance.getString(R.string.global).concat(" *"));
            List profileOptions = new ArrayList(CollectionUtils.sizeOrDefault(ProfileManager.profiles));
            for (ChannelSource profile : ProfileManager.profiles) {
                StringUtils.addPair(String.valueOf(profile.id), profile.name, profileOptions);
            }
            Map profileChoices = MapUtils.plus(profileHeader, profileOptions);
            // Mask 64 drops the layout but keeps ChoiceOption(83).
            addMappedChoice(this, popup, label, "prf", profileChoices, true, new ChoiceOption(83), null, 64);
        }
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.login), null, null, false, false, null, null, null, null, null, Boolean.FALSE, false, null, null, null, false, new SettingsActionTask(4, this), 64510);

        popup.addHeader(NavigatorApplication.instance.getString(R.string.modules));
        config.provider.configureClient(popup, this, "modules");

        if (!config.template.isHidden()) {
            addToggle(popup, NavigatorApplication.instance.getString(R.string.women_xmltv), "womlv", true);
            // Because addToggle reads "womlv" inverted, the XMLTV rows appear exactly when that
            // toggle shows as checked; the first row's summary is the raw "oncat" list.
            if (!Intrinsics.areEqual(config.cache.get("womlv"), "1")) {
                ActionPopup.addItem(popup, StringUtils.concat(NavigatorApplication.instance.getString(R.string.set_xmltv_urls), " (", NavigatorApplication.instance.getString(R.string.women_xmltv), ")"), config.cache.get("oncat"), null, false, true, null, 1876, null, null, null, null, false, null, null, null, false, new ListActionTask(4, this), 65452);
                ActionPopup.addItem(popup, StringUtils.concat(NavigatorApplication.instance.getString(R.string.reorder_xmltv_urls), " (", NavigatorApplication.instance.getString(R.string.women_xmltv), ")"), null, null, false, true, null, 3307, null, null, null, null, false, null, null, null, false, new ListActionTask(5, this), 65454);
            }
            if (!config.isLocked()) {
                addToggle(popup, NavigatorApplication.instance.getString(R.string.women_vod), "womvd", true);
            }
        }

        popup.addHeader(NavigatorApplication.instance.getString(R.string.archive));
        config.provider.configureClient(popup, this, "archive");
        // The catchup rows show when "a:t" equals AppState.getString(26) or when the entry is
        // locked.
        if (Intrinsics.areEqual(config.cache.get("a:t"), AppState.getString(26)) || config.isLocked()) {
            ActionPopup.addItem(popup, "Catchup days", config.cache.get("a:d"), null, false, false, new ChoiceOption(66), null, null, null, null, null, false, null, null, null, false, new SettingsActionTask(9, this), 65500);
            ActionPopup.addItem(popup, "Catchup type", config.cache.get("a:t"), null, false, false, null, 1876, null, null, null, null, false, null, null, null, false, new ListActionTask(6, this), 65468);
        }

        popup.addHeader(NavigatorApplication.instance.getString(R.string.network));
        config.provider.configureClient(popup, this, "network");
        // Mask 24 forces no summary and no option on both HTTP rows while keeping their layouts.
        addText(this, popup, "HTTP User Agent", "ua", false, null, 2215, 24);
        addText(this, popup, "HTTP Referer", "ref", false, null, 16, 24);

        String concurrencyValue = config.cache.get("cnn");
        // Without a stored "cnn" value, the provider's default connection limit is shown.
        if (concurrencyValue == null) concurrencyValue = String.valueOf(config.provider.getConnectionLimit());
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.connection_limit), concurrencyValue, null, false, false, new ChoiceOption(60), null, null, null, null, null, false, null, null, null, false, new DispatchTask(concurrencyValue, 6, this), 65500);

        Map httpMap = JsonUtils.parseMap((String) config.cache.get("http"));
        List httpValues = new ArrayList(httpMap.size());
        for (Object entry : httpMap.entrySet()) {
            Map.Entry mapEntry = (Map.Entry) entry;
            // Attributes are summarised one per line, e.g. {X-A=1, X-B=2} gives X-A=1 and X-B=2 on
            // separate lines. An empty map joins to "", which nullIfBlank turns into no summary.
            httpValues.add(mapEntry.getKey() + "=" + mapEntry.getValue());
        }
        ActionPopup.addItem(popup, "Custom HTTP attributes", MathUtils.nullIfBlank(ListUtils2.joinToString(httpValues, "\n", null, null, null, 62)), null, false, false, null, 1393, null, null, null, null, false, null, null, null, false, new ListActionTask(7, this), 65468);

        // The preview toggle is offered only while AppSettings.VideoPreview.getBoolean(true)
        // returns true.
        if (AppSettings.VideoPreview.getBoolean(true)) {
            addToggle(popup, "Disable video preview", "woprv", false);
        }

        popup.addHeader(NavigatorApplication.instance.getString(R.string.lists));
        config.provider.configureClient(popup, this, "lists");
        if (!config.template.isHidden()) {
            addToggle(popup, NavigatorApplication.instance.getString(R.string.women_categories), "nocat", false);
            addToggle(popup, NavigatorApplication.instance.getString(R.string.alphabet_rearrange), "abc", false);
        }

        popup.addHeader(NavigatorApplication.instance.getString(R.string.epg));
        config.provider.configureClient(popup, this, "epg");
        if (!config.template.isHidden()) {
            long shiftTime;
            String timeShiftValue = config.cache.get("e:s");
            // An unparseable or zero "e:s" value means no shift, so shift stays null.
            Integer shiftInt = timeShiftValue != null ? NumberParser.toIntOrNull(10, timeShiftValue) : null;
            RefreshInterval shift = null;
            if (shiftInt != null && shiftInt.intValue() != 0) {
                IntRange range = new IntRange(-12, 12, 1);
                // Values within -12..12 go through MathUtils.toMillis. Anything outside that range
                // is read as seconds, e.g. 5400 becomes 5,400,000 ms.
                if (range.contains(shiftInt)) {
                    shiftTime = MathUtils.toMillis(shiftInt);
                    shift = new RefreshInterval(shiftTime);
                } else {
                    shiftTime = (long) (shiftInt.doubleValue() * 1000L);
                    shift = new RefreshInterval(shiftTime);
                }
            }
            // The formatter gets whole seconds, so the 5400 example arrives as 5400 again.
            String formattedShift = shift != null ? TimeFormatter.formatUtcOffset(activity.getResources(), (int) (shift.millis / 1000L)) : null;
            // DispatchTask receives the parsed shift, which is null when none is set.
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.timeshift), formattedShift, null, false, false, new ChoiceOption(66), null, null, null, null, null, false, null, null, null, false, new DispatchTask(this, 7, shift), 65500);

            addToggle(popup, NavigatorApplication.instance.getString(R.string.epg_manager_enabled), "epgm", false);
            // Source 1 uses mask 40, which hides the summary and layout but keeps its option.
            // Sources 2 to 5 use mask 32, which keeps the summary and drops only the layout.
            addText(this, popup, NavigatorApplication.instance.getString(R.string.epg_source).concat(" 1"), "epg", false, new ChoiceOption(3), null, 40);
            addText(this, popup, NavigatorApplication.instance.getString(R.string.epg_source).concat(" 2"), "epg2", true, new ChoiceOption(4), null, 32);
            addText(this, popup, NavigatorApplication.instance.getString(R.string.epg_source).concat(" 3"), "epg3", true, new ChoiceOption(5), null, 32);
            addText(this, popup, NavigatorApplication.instance.getString(R.string.epg_source).concat(" 4"), "epg4", true, new ChoiceOption(6), null, 32);
            addText(this, popup, NavigatorApplication.instance.getString(R.string.epg_source).concat(" 5"), "epg5", true, new ChoiceOption(7), null, 32);
        }

        popup.show(activity);
    }

    /**
     * Shows one row per given category, with the value stored for it in "rncat", a comma-separated
     * list of name=value pairs.
     */
    public final void showCategories(List<String> categories) {
        String rawCategories = config.cache.get("rncat");
        Map selectedMap = Collections.emptyMap();
        if (rawCategories != null) {
            Iterable tokens = StringExt.split(rawCategories, new char[]{','}, 0, 6);
            // The map is sized from the token count but never below 16.
            int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(tokens));
            Map tokenMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object token : tokens) {
                String tokenStr = (String) token;
                String key = StringExt.substringBefore(tokenStr, '=');
                // The value falls back to the whole token when there is no '=', so in
                // "News=2,Sport" the token Sport gets the value "Sport".
                String value = StringExt.substringAfter(tokenStr, '=', tokenStr);
                tokenMap.put(key, value);
            }
            selectedMap = tokenMap;
        }
        // A mutable copy, since Collections.emptyMap cannot be changed. Every row's
        // DelayedCallback shares this one map, so any change made through it is seen by all rows.
        Map selection = new LinkedHashMap(selectedMap);

        String title = StringUtils.concat(NavigatorApplication.instance.getString(R.string.reorder_xmltv_urls), " (", NavigatorApplication.instance.getString(R.string.women_xmltv), ")");
        final ActionPopup popup = new ActionPopup(4, new SettingsActionTask(8, this), title, false);

        for (String category : categories) {
            // Categories without a stored value get a null summary.
            ActionPopup.addItem(popup, category, (CharSequence) selection.get(category), null, false, false, null, null, null, null, null, null, false, null, null, null, false,
                    new DelayedCallback(category, this, categories, selection, 8), 65532);
        }
        popup.show(activity);
    }
}
