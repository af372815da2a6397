/*
 * Returns one value per index fixed at construction: text read from string resources through
 * NavigatorApplication.instance, boxed integers, booleans, short strings, option and pair objects,
 * category values from CategoryUtils, or Unit after a side effect. Nothing is cached, so each call
 * to c reads resources and settings again and repeats any side effect.
 */
package app.live.player;

import kotlin.Unit;
import android.content.Context;

import N4.d_2;
import O4.x_2;
import Z4.a_2;
import app.ui.InterruptUtils;
import app.options.ChoiceOption;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import sync.SyncClient;
import vod.parser.CategoryUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Returns a value chosen by index: mostly string resources, fixed numbers, flags or options.
 * Indices 18 and 19 change AppState2.active and return Unit.INSTANCE.
 */
public final class SettingsValueSupplier implements a_2 {
    /**
     * Chosen once by the constructor; 0 to 28 each have their own case, and anything else,
     * negatives included, falls to the default.
     */
    public final int index;

    public SettingsValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object c() {
        Object value;
        switch (index) {
            // String cases read NavigatorApplication.instance at call time and look the text up by
            // resource id, so the result follows the current configuration.
            case 1: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952233);
                break;
            }
            // Prefers the cached "live" setting and falls back to a resource string only when the
            // key is absent or maps to null.
            case 2: {
                Map<String, String> settings = NavigatorApplication.settingsCache;
                Object obj = settings.get("live");
                if (obj == null) {
                    Context context = NavigatorApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    obj = context.getString(2131952234);
                }
                value = obj;
                break;
            }
            case 0: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952241);
                break;
            }
            case 3: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952244);
                break;
            }
            // Fixed numbers are returned boxed as Integer; callers receive Object and must cast.
            case 4:
                value = Integer.valueOf(729);
                break;
            // Each call creates a new ChoiceOption, so results are not shared between calls.
            case 5:
                value = new ChoiceOption(89);
                break;
            // Indices 6 and 7 return CategoryUtils' default and current values, read at call time.
            case 6:
                value = CategoryUtils.getDefaults();
                break;
            case 7:
                value = CategoryUtils.getCurrent();
                break;
            case 8: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952468);
                break;
            }
            // This index returns null rather than Unit, so callers of this supplier must accept
            // null.
            case 9:
                value = null;
                break;
            case 10: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131951965);
                break;
            }
            case 11: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952379);
                break;
            }
            case 12:
                value = Integer.valueOf(840);
                break;
            // Indices 13 and 22 return the shared constants Boolean.FALSE and Boolean.TRUE.
            case 13:
                value = Boolean.FALSE;
                break;
            case 14: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952403);
                break;
            }
            case 15:
                value = Integer.valueOf(1037);
                break;
            case 16: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952224);
                break;
            }
            case 17:
                value = Integer.valueOf(1621);
                break;
            // Clears the active flag before updating the daily counter, and hands SyncClient a
            // ValueSupplier with index 23 as its argument.
            case 18:
                AppState.active = false;
                new SyncClient();
                SyncClient.updateDailyCounter(new ValueSupplier(23));
                value = Unit.INSTANCE;
                break;
            case 19:
                AppState.active = true;
                value = Unit.INSTANCE;
                break;
            // Collects current values from InterruptUtils into an insertion-ordered map, applies
            // them through AppSettings with false as the second argument, and returns Unit.
            case 20: {
                LinkedHashMap map = InterruptUtils.collectValues();
                AppSettings.Companion.applyValues(map, false);
                value = Unit.INSTANCE;
                break;
            }
            // Returns a pair of the key "bgt" and a resource id.
            case 21:
                value = new d_2<>("bgt", Integer.valueOf(2132017519));
                break;
            case 22:
                value = Boolean.TRUE;
                break;
            case 23:
                value = "gray2";
                break;
            // Indices 24 and 25 return numbers as strings, so callers must parse them if they need
            // integers.
            case 24:
                value = "40";
                break;
            case 25:
                value = "6";
                break;
            case 26: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                value = context.getString(2131952166);
                break;
            }
            // Builds three choice pairs keyed "-1", "0" and "1", each labelled with a resource
            // string, and passes them in that order to x_2.e, whose result is returned.
            case 27: {
                Context firstContext = NavigatorApplication.instance;
                if (firstContext == null) {
                    firstContext = null;
                }
                String firstLabel = firstContext.getString(2131952339);
                d_2 firstPair = new d_2<>("-1", firstLabel);
                Context secondContext = NavigatorApplication.instance;
                if (secondContext == null) {
                    secondContext = null;
                }
                String secondLabel = secondContext.getString(2131952165);
                d_2 secondPair = new d_2<>("0", secondLabel);
                Context thirdContext = NavigatorApplication.instance;
                if (thirdContext == null) {
                    thirdContext = null;
                }
                String thirdLabel = thirdContext.getString(2131952684);
                value = x_2.e(firstPair, secondPair, new d_2<>("1", thirdLabel));
                break;
            }
            // Returns the same "-1" as the default, but only after reading
            // NavigatorApplication.instance and calling getClass on it.
            case 28: {
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                context.getClass();
                value = "-1";
                break;
            }
            default:
                value = "-1";
                break;
        }
        return value;
    }
}
