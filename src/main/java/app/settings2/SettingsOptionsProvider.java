/*
 * Maps a fixed integer onto one fixed settings behaviour, all inside the single method b. Value
 * branches ignore their argument and return option maps (key to label), plain strings, booleans,
 * integers or ChoiceOption objects. Action branches cast the argument to ScreenState, then open a
 * dialog or restart, and return Unit. Most option maps are LinkedHashMaps, so entries keep the
 * order in which they are inserted. Theme and language lists come from lazily computed tables,
 * which are built on first access.
 */
package app.settings2;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.actions.CleanupAction;
import app.collections.ArrayUtils;
import app.collections.ListUtils2;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import app.collections.MapUtils;
import app.compare.PairComparator;
import kotlin.Unit;
import app.dialogs.PaletteStyleDialog;
import app.format.Formats;
import app.options.ChoiceOption;
import app.system.FinishActionButton;
import app.text.StringUtils;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Option lists, labels and actions of settings entries, chosen by {@link #id}. */
public final class SettingsOptionsProvider implements Z4.l_2 {
    /**
     * Set once in the constructor, so an instance returns the same kind of result on every call.
     */
    public final int id;

    public SettingsOptionsProvider(int i) {
        this.id = i;
    }

    /**
     * Action branches assume obj is a ScreenState: another type raises ClassCastException, and
     * null fails when its activity is read.
     */
    @Override
    public final Object b(Object obj) {
        switch (this.id) {
            case 0: {
                // Key "0" carries the off label. The loop then adds 25 through 200 in steps of 25,
                // so 75 becomes key "75" with its percent-suffixed label.
                Map singletonMap = Collections.singletonMap("0", NavigatorApplication.instance.getString(R.string.nn_off));
                Iterable iterable = ArrayUtils.asList(new Integer[]{25, 50, 75, 100, 125, 150, 175, 200});
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    StringUtils.addPair(String.valueOf(intValue), Formats.withSuffix(intValue, "%"), list);
                }
                return MapUtils.plus(singletonMap, list);
            }
            case 1: {
                ScreenState screenState = (ScreenState) obj;
                // The long setting is narrowed to int and cached in AppState before the process is
                // finished for the restart.
                AppState.textShadowSetting = (int) AppSettings.TextShadow.getLong(true);
                FinishActionButton.finishProcess(screenState.activity, NavigatorApplication.instance.getString(R.string._restart), null);
                return Unit.INSTANCE;
            }
            case 2:
                return NavigatorApplication.instance.getString(R.string.options_menu);
            case 3:
                return NavigatorApplication.instance.getString(R.string.groups_menu);
            case 4:
                // True only on API level 28 or higher.
                return Build.VERSION.SDK_INT >= 28;
            case 5:
                return NavigatorApplication.instance.getString(R.string.scheme_colors);
            case 6:
                new PaletteStyleDialog(false, true, false, null, null, 29).showDialog(((ScreenState) obj).activity);
                return Unit.INSTANCE;
            case 7: {
                String normalizeLanguage = MathUtils.languageCode(AppSettings.Language.getString(true));
                // True when no language code can be derived from the setting, or when the code is
                // English.
                return normalizeLanguage == null || normalizeLanguage.equals("en");
            }
            case 8:
                new PaletteStyleDialog(false, false, true, null, null, 27).showDialog(((ScreenState) obj).activity);
                return Unit.INSTANCE;
            case 9: {
                AppSettings language = AppSettings.Language;
                String normalizeLanguage2 = MathUtils.languageCode(language.getString(true));
                // A null code gives a null label. A non-English code gives the entry's j value, or
                // null when it is missing, followed by an English hint on a new line, so bilingual
                // users can still find the row. English gives the j value alone.
                if (normalizeLanguage2 != null) {
                    if (!normalizeLanguage2.equals("en")) {
                        // The lookup is keyed by the raw setting string, not by the normalized
                        // code.
                        N4.d_2 names = LanguageNames.languages.get(language.getString(true));
                        return StringUtils.concat(names != null ? (String) names.j : null, "\nChange app language");
                    }
                    N4.d_2 englishNames = LanguageNames.languages.get(language.getString(true));
                    if (englishNames != null) {
                        return (String) englishNames.j;
                    }
                }
                return null;
            }
            case 10:
                return new ChoiceOption(34);
            case 11:
                return "#2";
            case 12: {
                ScreenState screenState = (ScreenState) obj;
                new PaletteStyleDialog(false, false, false, AppSettings.ColorT2, new CleanupAction(screenState, 8), 7).showDialog(screenState.activity);
                return Unit.INSTANCE;
            }
            case 13:
                return NavigatorApplication.instance.getString(R.string.nn_background);
            case 14: {
                // The empty key stands for the default theme. Every theme key from colorsLazy is
                // entered as both key and label.
                Map singletonMap2 = Collections.singletonMap("", NavigatorApplication.instance.getString(R.string.common_default));
                Map themes = (Map) ThemeVariant.colorsLazy.getValue();
                ArrayList arrayList = new ArrayList<>(themes.size());
                for (Map.Entry entry : (Set<Map.Entry>) themes.entrySet()) {
                    arrayList.add(new N4.d_2(entry.getKey(), entry.getKey()));
                }
                return MapUtils.plus(singletonMap2, MapUtils.toMap(arrayList));
            }
            case 15:
                return new ChoiceOption(95);
            case 16: {
                // Builds the same map as the previous theme list, from the same lazily computed
                // table.
                Map singletonMap3 = Collections.singletonMap("", NavigatorApplication.instance.getString(R.string.common_default));
                Map themes = (Map) ThemeVariant.colorsLazy.getValue();
                ArrayList arrayList2 = new ArrayList<>(themes.size());
                for (Map.Entry entry2 : (Set<Map.Entry>) themes.entrySet()) {
                    arrayList2.add(new N4.d_2(entry2.getKey(), entry2.getKey()));
                }
                return MapUtils.plus(singletonMap3, MapUtils.toMap(arrayList2));
            }
            case 17:
                return new ChoiceOption(73);
            case 18:
                return NavigatorApplication.instance.getString(R.string.scheme_menu);
            case 19: {
                ScreenState screenState = (ScreenState) obj;
                PermissionHelper.showDialog(screenState.activity, NavigatorApplication.instance.getString(R.string.scheme_colors), PrefDefinitions.channelFg, screenState.pendingCallback);
                return Unit.INSTANCE;
            }
            case 20:
                return 1477;
            case 21: {
                // The empty key means following the device locale, labelled with the current
                // locale name.
                Map singletonMap4 = Collections.singletonMap("",
                        "Auto (" + NavigatorApplication.instance.getString(R.string.nn_locale) + ")");
                // Language pairs are sorted with PairComparator(2) before insertion, and the
                // LinkedHashMap keeps that sorted order for display.
                Iterable iterable = ListUtils2.sortedWith(MapUtils.toPairs(LanguageNames.languages), new PairComparator(2));
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(iterable));
                // The computed capacity is raised to 16 when smaller, so a short list still gets a
                // default-sized table.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map languages = new LinkedHashMap<>(initialCapacity);
                for (N4.d_2 pair : (Iterable<N4.d_2>) iterable) {
                    Object code = pair.j;
                    N4.d_2 names = (N4.d_2) pair.k;
                    // Each label joins the names entry as "j (k)", keyed by the language code.
                    languages.put(code, names.j + " (" + names.k + ")");
                }
                return MapUtils.plus(singletonMap4, languages);
            }
            case 22: {
                // Eleven steps from 100 down to 0. Insertion order keeps the list descending, and
                // 30 becomes key "30" with label "30%".
                Iterable iterable = ArrayUtils.asList(new Integer[]{100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0});
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(iterable));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map linkedHashMap8 = new LinkedHashMap<>(initialCapacity);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    linkedHashMap8.put(String.valueOf(intValue), intValue + "%");
                }
                return linkedHashMap8;
            }
            case 23:
                return new ChoiceOption(29);
            case 24: {
                // Sixteen values from 50 to 200 in steps of 10, keyed by the number's string and
                // labelled with a percent sign.
                Iterable iterable = ArrayUtils.asList(new Integer[]{50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160,
                        170, 180, 190, 200});
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(iterable));
                int initialCapacity = capacity >= 16 ? capacity : 16;
                Map linkedHashMap9 = new LinkedHashMap<>(initialCapacity);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue2 = number.intValue();
                    linkedHashMap9.put(String.valueOf(intValue2), intValue2 + "%");
                }
                return linkedHashMap9;
            }
            case 25:
                return 2580;
            case 26:
                // Enabled only while the screen's HUD is off.
                return !((ScreenState) obj).showHud;
            case 27:
                return new ChoiceOption(30);
            case 28:
                return 658;
            default: {
                // Each random-theme label is the play label, a bracketed description and a
                // newline, followed by the current theme's label. With no current theme, or no
                // label, the tail is empty, giving "… [Solid, Glass, Transparent]\n" with nothing
                // after.
                String string6 = NavigatorApplication.instance.getString(R.string.common_btn_play);
                ThemeVariant themeVariant = AppSettings.currentTheme;
                String str3;
                if (themeVariant == null || (str3 = themeVariant.label) == null) {
                    str3 = "";
                }
                String s = StringUtils.concat(string6, " [Solid, Glass, Transparent]\n", str3);
                N4.d_2 bVar3 = new N4.d_2<>("rnd", s);
                String string7 = NavigatorApplication.instance.getString(R.string.common_btn_play);
                ThemeVariant themeVariant2 = AppSettings.currentTheme;
                String str4;
                if (themeVariant2 == null || (str4 = themeVariant2.label) == null) {
                    str4 = "";
                }
                String s2 = StringUtils.concat(string7, " [Solid]\n", str4);
                N4.d_2 bVar4 = new N4.d_2<>("rnds", s2);
                String string8 = NavigatorApplication.instance.getString(R.string.common_btn_play);
                ThemeVariant themeVariant3 = AppSettings.currentTheme;
                String str5;
                if (themeVariant3 == null || (str5 = themeVariant3.label) == null) {
                    str5 = "";
                }
                String s3 = StringUtils.concat(string8, " [Glass]\n", str5);
                N4.d_2 bVar5 = new N4.d_2<>("rndg", s3);
                String string9 = NavigatorApplication.instance.getString(R.string.common_btn_play);
                ThemeVariant themeVariant4 = AppSettings.currentTheme;
                String str = "";
                if (themeVariant4 != null) {
                    String title = themeVariant4.label;
                    if (title != null) {
                        str = title;
                    }
                }
                String s4 = StringUtils.concat(string9, " [Transparent]\n", str);
                // The four random entries come first, under keys rnd, rnds, rndg and rndt.
                Map randomThemes = MapUtils.mapOf(bVar3, bVar4, bVar5, new N4.d_2<>("rndt", s4));
                // Every ThemeVariant from keyLazy is then added under its name with its label, in
                // iteration order.
                Iterable value = (Iterable) ThemeVariant.keyLazy.getValue();
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(value));
                int initialCapacity = capacity >= 16 ? capacity : 16;
                Map linkedHashMap10 = new LinkedHashMap<>(initialCapacity);
                for (ThemeVariant themeVariant5 : (Iterable<ThemeVariant>) value) {
                    linkedHashMap10.put(themeVariant5.name, themeVariant5.label);
                }
                return MapUtils.plus(randomThemes, linkedHashMap10);
            }
        }
    }
}
