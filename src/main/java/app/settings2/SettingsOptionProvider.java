/*
 * Turns an integer kind, fixed when the object is built, into one settings value each time b is
 * called with a ScreenState. Most kinds return a localized title read through
 * NavigatorApplication.instance. Others build option lists or maps, read a capability flag, or
 * compute a visibility boolean. Every branch casts its argument to ScreenState, so any other type
 * fails with ClassCastException, but only the default branch reads its fields. Apart from kind the
 * object holds no state, and strings are resolved on each call, so NavigatorApplication.instance
 * must be set before b runs.
 */
package app.settings2;

import app.defaults.Catalog;
import app.dialogs.LayoutPresets;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One instance per setting slot, told apart only by kind; the same class answers every slot
 * through a single switch.
 */
public final class SettingsOptionProvider implements Z4.l_2 {
    /**
     * Values 0 to 28 pick a dedicated branch; any other value, negative ones included, falls to
     * the default visibility check.
     */
    public final int kind;

    public SettingsOptionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        // The result type depends on kind: a String for title kinds, a Map or the result of an O4
        // helper for option kinds, a Boolean or Integer for flag kinds, and a ChoiceOption for
        // kinds 18 and 28.
        switch (this.kind) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.app_theme);
            case 1:
                ScreenState screenState2 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.sw_recently_watched);
            case 2:
                ScreenState screenState3 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.sw_favorites);
            case 3:
                ScreenState screenState4 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.catchup_title);
            case 4:
                ScreenState screenState5 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.start_screen);
            case 5:
                ScreenState screenState6 = (ScreenState) obj;
                // Kinds 4 and 5 yield the same start-screen title.
                return NavigatorApplication.instance.getString(R.string.start_screen);
            case 6:
                ScreenState screenState7 = (ScreenState) obj;
                // Maps each preset key to the value produced by its default supplier
                Iterable presets = LayoutPresets.presets;
                int capacity = O4.w_2.b(O4.j_2.l(presets));
                // The capacity never goes below 16, even for a few presets. LinkedHashMap keeps
                // the presets' iteration order; if two presets share a key, the key keeps its
                // first position but holds the later value.
                Map presetDefaults = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (N4.g preset : (Iterable<N4.g>) presets) {
                    presetDefaults.put(preset.j, ((Z4.a_2) preset.l).c());
                }
                return presetDefaults;
            case 7:
                ScreenState screenState8 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.epg_show_programs_preference);
            case 8:
                ScreenState screenState9 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.sp_recording);
            case 9:
                ScreenState screenState10 = (ScreenState) obj;
                // The off choice uses the key "-1" and is passed ahead of the minute choices.
                Map offOption = Collections.singletonMap("-1", NavigatorApplication.instance.getString(R.string.autodisable_off));
                Iterable minuteValues = O4.i_2.g(new Integer[]{2, 3, 5, 7, 10, 15, 20, 30, 60, 90, 120, 150});
                ArrayList minuteOptions = new ArrayList<>(O4.j_2.l(minuteValues));
                for (Number number : (Iterable<Number>) minuteValues) {
                    int minutes = number.intValue();
                    // Each key is the minute count times 1000 as text, and each label is the count
                    // plus the localized minutes word. For example, 5 gives key "5000" and label
                    // "5 " followed by that word. The largest value, 150, gives "150000", well
                    // inside int range.
                    minuteOptions.add(new N4.d_2<>(String.valueOf(minutes * 1000), minutes + " " + NavigatorApplication.instance.getString(R.string.autodisable_minutes)));
                }
                // The single off entry and the twelve minute pairs are handed together to
                // O4.x_2.h, which builds the returned value.
                return O4.x_2.h(offOption, minuteOptions);
            case 10:
                ScreenState screenState11 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.subtitles);
            case 11:
                ScreenState screenState12 = (ScreenState) obj;
                String string = NavigatorApplication.instance.getString(R.string.dir_selector_title);
                StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append("/");
                sb.append(NavigatorApplication.instance.getString(R.string.app_name_pro));
                sb.append("/");
                // Char 8230 is the Unicode horizontal ellipsis, so the text reads as directory
                // title, "/", pro app name, "/", then "…".
                sb.append((char) 8230);
                return sb.toString();
            case 12:
                ScreenState screenState13 = (ScreenState) obj;
                // The short keys "top", "ctr" and "btm" are the stored values, and each is paired
                // with its localized position label.
                return O4.x_2.e(new N4.d_2<>("top", NavigatorApplication.instance.getString(R.string.position_top)), new N4.d_2<>("ctr", NavigatorApplication.instance.getString(R.string.position_center)), new N4.d_2<>("btm", NavigatorApplication.instance.getString(R.string.position_bottom)));
            case 13:
                ScreenState screenState14 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.pip_speed);
            case 14:
                ScreenState screenState15 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.media_info_speed);
            case 15:
                ScreenState screenState16 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.media_info_more_defaults);
            case 16:
                ScreenState screenState17 = (ScreenState) obj;
                Catalog catalog = Catalog.INSTANCE;
                // The capability result from Catalog is returned unchanged as the setting value.
                return Catalog.supportsArchive();
            case 17:
                ScreenState screenState18 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.app_highlight_color);
            case 18:
                ScreenState screenState19 = (ScreenState) obj;
                return new ChoiceOption(94);
            case 19:
                ScreenState screenState20 = (ScreenState) obj;
                AppSettings.companion.getClass();
                Map icons = (Map) AppSettings.positionOptions.getValue();
                // The list is sized to the map, one pair per entry, and it follows the map's own
                // entry order.
                ArrayList arrayList = new ArrayList(icons.size());
                Iterator it = icons.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    // The pair stored under each key carries a string resource id in its k field.
                    int intValue = ((Number) ((N4.d_2) entry.getValue()).k).intValue();
                    // An id of 0 yields an empty label instead of a resource lookup.
                    String string2 = intValue == 0 ? "" : NavigatorApplication.instance.getString(intValue);
                    arrayList.add(new N4.d_2(key, string2));
                }
                return O4.x_2.k(arrayList);
            case 20:
                ScreenState screenState21 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.autodisable_minutes);
            case 21:
                ScreenState screenState22 = (ScreenState) obj;
                // Keys "1" to "8" are the stored values, and each label is a leading number
                // followed by a localized word in parentheses.
                return O4.x_2.e(new N4.d_2<>("1", "1 (" + NavigatorApplication.instance.getString(R.string.gc_update_now) + ")"), new N4.d_2<>("2", "2 (" + NavigatorApplication.instance.getString(R.string.position_bottom) + ")"), new N4.d_2<>("3", "2 (" + NavigatorApplication.instance.getString(R.string.position_top) + ")"), new N4.d_2<>("4", "3 (" + NavigatorApplication.instance.getString(R.string.position_bottom) + ")"), new N4.d_2<>("5", "4 (" + NavigatorApplication.instance.getString(R.string.position_bottom) + ")"), new N4.d_2<>("6", "4 (" + NavigatorApplication.instance.getString(R.string.position_top) + ")"), new N4.d_2<>("7", "5 (" + NavigatorApplication.instance.getString(R.string.position_bottom) + ")"), new N4.d_2<>("8", "5 (" + NavigatorApplication.instance.getString(R.string.position_top) + ")"));
            case 22:
                ScreenState screenState23 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(2131952121);
            case 23:
                ScreenState screenState24 = (ScreenState) obj;
                return Integer.valueOf(1308);
            case 24:
                ScreenState screenState25 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.choice);
            case 25:
                ScreenState screenState26 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(2131952558);
            case 26:
                ScreenState screenState27 = (ScreenState) obj;
                NavigatorApplication application = NavigatorApplication.instance;
                // The component lookup's result is discarded, and this branch returns FALSE
                // whatever that call does.
                NavigatorApplication.AppAccess.getComponent();
                return Boolean.FALSE;
            case 27:
                ScreenState screenState28 = (ScreenState) obj;
                return NavigatorApplication.instance.getString(R.string.epg_source_summary);
            case 28:
                ScreenState screenState29 = (ScreenState) obj;
                return new ChoiceOption(16);
            default:
                ScreenState screenState30 = (ScreenState) obj;
                boolean debugBuild = AppFlags.isEnabled;
                // Returns false when debugEnabled is set, or when this is not a TV build and
                // hasNetwork is false; otherwise it returns true. For example, a non-TV build with
                // debugEnabled false and hasNetwork true gives true, and the same build without
                // network gives false.
                return Boolean.valueOf(!(screenState30.debugEnabled || (!AppState.isTvBuild && !screenState30.hasNetwork)));
        }
    }
}
