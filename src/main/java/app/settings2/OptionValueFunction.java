/*
 * Supplies values for settings entries through one function object per kind. The constructor's
 * kind picks a switch branch that returns a localized label, a boolean test on a ScreenState, or
 * an ordered key-to-label map for a choice list. The argument is cast only in the branches that
 * use it, so each caller must pass what its kind expects: a ScreenState for the state tests and a
 * String for kind 1. Kinds above 28 fall to the default branch, which behaves like kind 21.
 */
package app.settings2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.defaults.Catalog;
import app.options.ChoiceOption;
import app.settings.Logger;
import app.text.StringUtils;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CategoryUtils;

public final class OptionValueFunction implements Z4.l_2 {
    /**
     * Set at construction and never changed; it selects the branch that b takes.
     */
    public final int kind;

    public OptionValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        // Lower bound on the initial capacity of the map that kind 20 builds.
        int minCapacity = 16;
        boolean result = false;
        switch (kind) {
            case 0:
                // True while debug mode is off.
                return !((ScreenState) value).debugEnabled;
            case 1:
                {
                    // Entry format: "source,name"; the name falls back to a lookup by source
                    String entry = (String) value;
                    String source = i5.k_2.I0(entry, ',', entry);
                    // The name part goes through MathUtils.emptyToNull. When the result is null,
                    // Logger.INSTANCE.lookup(source) is tried, and if that also yields null the
                    // bare source is returned.
                    String name = MathUtils.emptyToNull(i5.k_2.L0(entry, ',', ""));
                    if (name == null) {
                        name = Logger.INSTANCE.lookup(source);
                        if (name == null) {
                            return source;
                        }
                    }
                    source = name;
                    return source;
                }
            case 2:
                {
                    ScreenState state = (ScreenState) value;
                    // True when debug is off and either there is no playlist backup or the
                    // application reports no throttling; with debug on the result is false.
                    if (!state.debugEnabled) {
                        if (state.hasPlaylistBackup) {
                            NavigatorApplication app = NavigatorApplication.instance;
                            if (!(app != null ? app : null).shouldThrottle()) {
                                result = true;
                            }
                        } else {
                            result = true;
                        }
                    }
                    return result;
                }
            case 3:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952528);
                }
            case 4:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952539);
                }
            case 5:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952476);
                }
            case 6:
                {
                    // A cached "live" title, when present, overrides the localized default.
                    String title = NavigatorApplication.settingsCache.get("live");
                    if (title == null) {
                        Context context = NavigatorApplication.instance;
                        title = (context != null ? context : null).getString(2131952234);
                    }
                    return title;
                }
            case 7:
                // CategoryUtils supplies the title at call time, so nothing is cached here.
                return CategoryUtils.getVodTitle();
            case 8:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952610);
                }
            case 9:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952401);
                }
            case 10:
                // Returns the child-mode controller's current state object rather than a label.
                return ChildModeController.State.current;
            case 11:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952603);
                }
            case 12:
                // Parses as advancedMode || (child mode enabled && not a phone build), so on a
                // phone build only advanced mode makes this true.
                return PrefDefinitions.advancedMode.getBoolean() || ChildModeController.State.enabled && !AppState.isPhoneBuild ? true : result;
            case 13:
                return !AppState.isPhoneBuild;
            case 14:
                return 1394;
            case 15:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952537);
                }
            case 16:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131951968);
                }
            case 17:
                {
                    Context context = NavigatorApplication.instance;
                    String label = (context != null ? context : null).getString(2131952339);
                    // Keys are delays in milliseconds, kept in insertion order: "50" gets a
                    // localized label, and 500, 1000 and 1500 get fractional-second labels.
                    Map map = O4.x_2.e(new N4.d_2<>("50", label), new N4.d_2<>("500", "0.5s"),
                            new N4.d_2<>("1000", "1s"), new N4.d_2<>("1500", "1.5s"));
                    f5.d_2 range = new f5.f_2(2, 10, 1);
                    ArrayList list = new ArrayList<>(O4.j_2.l(range));
                    Iterator iterator = range.iterator();
                    // Each value the range yields becomes a whole-second pair; for example 3 gives
                    // the key "3000" with the label "3s". O4.x_2.h then places these pairs after
                    // the fixed ones.
                    while (((f5.e_2) iterator).l) {
                        int seconds = ((O4.s_2) iterator).a();
                        StringUtils.addPair(String.valueOf(seconds * 1000),
                                StringUtils.concat(seconds, "s"), list);
                    }
                    return O4.x_2.h(map, list);
                }
            case 18:
                {
                    Context context = NavigatorApplication.instance;
                    // Uses the same text as kind 4 with an ellipsis character appended.
                    return (context != null ? context : null).getString(2131952539).concat("\u2026");
                }
            case 19:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131952490);
                }
            case 20:
                {
                    // Twenty-four amounts. Each key is the amount's decimal string and each label
                    // adds a localized unit text after a space, so 15 maps "15" to "15 " followed
                    // by that text.
                    Iterable values = O4.i_2.g(new Integer[]{5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 70, 80,
                            90, 100, 110, 120, 150, 180, 210, 240, 270, 300});
                    int capacity = O4.w_2.b(O4.j_2.l(values));
                    // Takes the capacity computed by O4.w_2.b, but never less than 16.
                    int size = capacity >= 16 ? capacity : minCapacity;
                    // A LinkedHashMap keeps the amounts in their ascending listed order for
                    // display.
                    Map map = new LinkedHashMap<>(size);
                    for (Number number : (Iterable<Number>) values) {
                        int amount = number.intValue();
                        String key = String.valueOf(amount);
                        Context context = NavigatorApplication.instance;
                        if (context == null) {
                            context = null;
                        }
                        map.put(key, amount + " " + context.getString(2131952502));
                    }
                    return map;
                }
            case 21:
                // True while the HUD is hidden.
                return !((ScreenState) value).showHud;
            case 22:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131951833);
                }
            case 23:
                {
                    Context context = NavigatorApplication.instance;
                    // Uses the same resource as kind 3.
                    return (context != null ? context : null).getString(2131952528);
                }
            case 24:
                return new ChoiceOption(61);
            case 25:
                {
                    Context context = NavigatorApplication.instance;
                    return (context != null ? context : null).getString(2131951791);
                }
            case 26:
                {
                    Context context = NavigatorApplication.instance;
                    // The map starts with a "-1" choice, then a "0" choice whose label joins two
                    // localized strings as "label (text)".
                    Map map = Collections.singletonMap("-1", (context == null ? null : context).getString(2131951817));
                    Context context1 = NavigatorApplication.instance;
                    String label = (context1 == null ? null : context1).getString(2131952618);
                    Context context2 = NavigatorApplication.instance;
                    LinkedHashMap withZero = O4.x_2.g(map,
                            Collections.singletonMap("0",
                            label + " (" + (context2 == null ? null : context2).getString(2131952404) + ")"));
                    // Next come keys "1" onward from this range, each labeled with its own number,
                    // and a "999" choice is appended last.
                    f5.d_2 range = new f5.f_2(1, 10, 1);
                    ArrayList list = new ArrayList<>(O4.j_2.l(range));
                    Iterator iterator = range.iterator();
                    while (((f5.e_2) iterator).l) {
                        int count = ((O4.s_2) iterator).a();
                        StringUtils.addPair(String.valueOf(count), String.valueOf(count), list);
                    }
                    Map withCounts = O4.x_2.h(withZero, list);
                    Context context3 = NavigatorApplication.instance;
                    return O4.x_2.g(withCounts,
                            Collections.singletonMap("999", (context3 != null ? context3 : null).getString(2131951658)));
                }
            case 27:
                {
                    Context context = NavigatorApplication.instance;
                    // Uses kind 19's text with an ellipsis character appended.
                    return (context != null ? context : null).getString(2131952490).concat("\u2026");
                }
            case 28:
                {
                    Catalog catalog = Catalog.INSTANCE;
                    // Calls Catalog's static supportsArchive check each time, so the answer
                    // follows the catalog's current state.
                    return Catalog.supportsArchive();
                }
            default:
                return !((ScreenState) value).showHud;
        }
    }
}
