/*
 * Maps an integer kind, fixed at construction, to one value for a settings screen through the
 * method b, which takes a ScreenState. Depending on the kind, b returns a localized string read
 * from NavigatorApplication.instance, a fixed string or Integer, a Boolean computed from the
 * screen state and stored preferences, or a key-to-label choice map. A few kinds instead run an
 * action and return Unit.INSTANCE. Every call recomputes its result, so a preference change shows
 * up on the next call. Every branch casts the argument to ScreenState, so any other argument type
 * throws ClassCastException.
 */
package app.settings2;

import app.collections.CollectionCapacity;
import android.app.Activity;

import app.catalog.Scheduler;
import app.collections.CollectionUtils;
import app.collections.Lists;
import app.collections.MapUtils;
import kotlin.Unit;
import app.defaults.Catalog;
import app.epg2.EpgIconRefresher;
import app.tasks.ActionTask4;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigLabelSource implements Z4.l_2 {
    /**
     * Selects the branch in b: values 0 to 28 have their own cases, and any other value takes the
     * default branch.
     */
    public final int kind;

    public ConfigLabelSource(int n) {
        this.kind = n;
    }

    /**
     * The default label comes first in the source but only runs for kinds with no case. Kind 0 has
     * an empty case that leaves the switch and reaches the final return below.
     */
    @Override
    public final Object b(Object object) {
        NavigatorApplication navigatorApplication;
        switch (this.kind) {
            default: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952241);
            }
            case 28: {
                ScreenState screenState = (ScreenState) object;
                return Boolean.TRUE;
            }
            case 27: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951832);
            }
            case 26: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952578);
            }
            case 25: {
                ScreenState screenState = (ScreenState) object;
                // The stored value separates EPG sources with semicolons, so "a;b" becomes "a\nb".
                // A null setting yields null rather than an empty string.
                String epgs = AppSettings.UserEpgs.getString(true);
                // One EPG source per line
                return epgs != null ? epgs.replace(';', '\n') : null;
            }
            case 24: {
                Activity activity = ((ScreenState) object).activity;
                // Runs as a side effect: hands an ActionTask4 built from the screen's activity to
                // Scheduler.scheduleDefault, then returns Unit.INSTANCE as the no-value result.
                Scheduler.scheduleDefault(new ActionTask4(activity, 3));
                return Unit.INSTANCE;
            }
            case 23: {
                ScreenState screenState = (ScreenState) object;
                // Some kinds return a fixed Integer instead of text; the caller receives it boxed
                // as Object.
                return 1106;
            }
            case 22: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952574);
            }
            case 21: {
                ScreenState screenState = (ScreenState) object;
                // True only when Features.enabled is set, the screen has no playlist backup and
                // the screen reports a network; any one of these failing gives false.
                return app.runtime.Features.enabled && !screenState.hasPlaylistBackup && screenState.hasNetwork;
            }
            case 20: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952527);
            }
            case 19: {
                ScreenState screenState = (ScreenState) object;
                // Starts an EPG icon refresh on every call, then returns Unit.INSTANCE rather than
                // a label.
                new EpgIconRefresher(null).refresh(true);
                return Unit.INSTANCE;
            }
            case 18: {
                ScreenState screenState = (ScreenState) object;
                return 2302;
            }
            case 17: {
                ScreenState screenState = (ScreenState) object;
                // Builds a four-entry map from the string keys "-1", "0", "1" and "2" to labels
                // naming which of tvg-id and tvg-name are matched.
                return MapUtils.mapOf(new N4.d_2<>("-1", "tvg-name"), new N4.d_2<>("0", "tvg-id  OR  tvg-name"),
                        new N4.d_2<>("1", "tvg-id  AND  tvg-name"), new N4.d_2<>("2", "tvg-id"));
            }
            case 16: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(2131952191);
                navigatorApplication = NavigatorApplication.instance;
                // Joins two localized strings as "first (second)", so "A" and "B" give "A (B)".
                return StringUtils.concat(string, " (", navigatorApplication.getString(2131952565), ")");
            }
            case 15: {
                ScreenState screenState = (ScreenState) object;
                return 729;
            }
            case 14: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951984);
            }
            case 13: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952477);
            }
            case 12: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951881);
            }
            case 11: {
                ScreenState screenState = (ScreenState) object;
                return 1220;
            }
            case 10: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951965);
            }
            case 9: {
                ScreenState screenState = (ScreenState) object;
                String mode = PrefDefinitions.listType.getValue();
                // Starts as not side-by-side, so a null list type gives true. Only the four listed
                // modes flip the result to false.
                boolean sideBySide = false;
                if (mode != null) {
                    switch (mode) {
                        case "sbs":
                        case "sbs_h":
                        case "sbs_l":
                        case "sbs_s":
                            sideBySide = true;
                            break;
                        default:
                            break;
                    }
                }
                return !sideBySide;
            }
            case 8: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951829);
            }
            case 7: {
                ScreenState screenState = (ScreenState) object;
                String mode = PrefDefinitions.listType.getValue();
                // Returns false for the same four side-by-side list types as kind 9, and otherwise
                // defers to Catalog.hasProviders(). This kind can therefore be true only when kind
                // 9 is true.
                if (mode != null) {
                    switch (mode) {
                        case "sbs":
                        case "sbs_h":
                        case "sbs_l":
                        case "sbs_s":
                            return false;
                        default:
                            break;
                    }
                }
                return Catalog.hasProviders();
            }
            case 6: {
                ScreenState screenState = (ScreenState) object;
                return 1197;
            }
            case 5: {
                ScreenState screenState = (ScreenState) object;
                // Choices in steps of ten: each n maps the key String.valueOf(100 - n) to the
                // label n + "%". For example, n = 30 yields "70" -> "30%", and n = 0 yields "100"
                // -> "0%".
                Iterable iterable = Lists.of(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(iterable));
                // Capacity is floored at 16, whatever mapCapacity returns for the 11 entries.
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps insertion order, so the entries iterate from key "100" down
                // to key "0".
                Map<String, String> map = new LinkedHashMap<>(capacity);
                for (Number number : (Iterable<Number>) iterable) {
                    int n = number.intValue();
                    map.put(String.valueOf(100 - n), n + "%");
                }
                return map;
            }
            case 4: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951893);
            }
            case 3: {
                ScreenState screenState = (ScreenState) object;
                // True when the stored list size is at most 70: 70 gives true, 71 gives false.
                return PrefDefinitions.listSize.getInt() <= 70;
            }
            case 2: {
                ScreenState screenState = (ScreenState) object;
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951821);
            }
            case 1: {
                ScreenState screenState = (ScreenState) object;
                // Fixed English text rather than a localized resource. DealerKeySettings uses
                // kinds 0 and 1 as the labels of its two child items.
                return "Service code";
            }
            case 0:
        }
        // Reached only by kind 0, whose empty case falls out of the switch; every other kind
        // returns inside it.
        ScreenState screenState = (ScreenState) object;
        return "Hide provider details";
    }
}
