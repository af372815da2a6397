/*
 * Supplies the values behind the player settings entries, with one function per kind. Most kinds
 * return a localized string read from the application context, a fixed integer, or a key-to-label
 * option map. A few kinds compute a boolean from ScreenState flags. Kinds 2 and 27 act on a
 * PlayerActivity and return Unit. Nothing is cached, so each call rebuilds its result from the
 * current resources and settings.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.player.listeners.ScaleLayoutUtils;
import app.settings.NetworkFlags;
import app.runtime.Features;
import app.options.ChoiceOption;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import app.util.MathUtils;

/* Titles, icons, option maps and visibility checks of the player settings; kind selects which one runs. */
public final class SettingsOptionFactory implements Z4.l_2 {
    /**
     * Fixed at construction; any value not matched by a case, including anything above 28, takes
     * the default branch.
     */
    public final int kind;

    public SettingsOptionFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Object obj) {
        // Shared result slot for the boolean kinds 17, 24, 26 and the default.
        Boolean bool;
        // The cast runs before the switch, so every kind needs a ScreenState or null argument,
        // even the kinds that never read it.
        ScreenState it = (ScreenState) obj;
        switch (this.kind) {
            case 0:
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                // Resource strings are read from NavigatorApplication.instance at call time, so
                // the text follows the current locale.
                return context.getString(2131951896);
            case 1:
                AppSettings.companion.getClass();
                // Each stored provider is invoked in the loop below, giving one key/value pair per
                // map entry with the value current at this call; the pair list then goes to
                // O4.x_2.k.
                Map mapM = (Map) AppSettings.valueProviders.getValue();
                // Sized to the map so the list never grows while it is being filled.
                ArrayList arrayList = new ArrayList(mapM.size());
                for (Map.Entry entry : (Set<Map.Entry>) mapM.entrySet()) {
                    Object key = entry.getKey();
                    Object value = ((Z4.a_2) entry.getValue()).c();
                    arrayList.add(new N4.d_2(key, value));
                }
                return O4.x_2.k(arrayList);
            case 2:
                Activity activity = it.activity;
                // Only a PlayerActivity takes the effect; with any other activity nothing runs and
                // the callback is not invoked.
                if (activity instanceof PlayerActivity) {
                    int i = PlayerActivity.DEFAULT_STATE;
                    ((PlayerActivity) activity).applyVideoEffect(AppSettings.VideoEffect.getString(true));
                    Z4.a_2<Unit> pendingCallback = it.pendingCallback;
                    if (pendingCallback != null) {
                        // Invoked only after applyVideoEffect returns; a null callback is skipped.
                        pendingCallback.c();
                    }
                }
                break;
            case 3:
                return Integer.valueOf(1201);
            case 4:
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(2131951895);
            case 5:
                // Nine sizes from 0 to 64 in steps of 8, each used as both key and label; for
                // example, 24 becomes "24" -> "24".
                Iterable iterable = O4.i_2.g(new Integer[]{0, 8, 16, 24, 32, 40, 48, 56, 64});
                int capacity = O4.w_2.b(O4.j_2.l(iterable));
                // Never fewer than 16 buckets; LinkedHashMap keeps the ascending insertion order.
                Map map = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    map.put(String.valueOf(intValue), String.valueOf(intValue));
                }
                return map;
            case 6:
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(2131952224);
            case 7:
                return Integer.valueOf(748);
            case 8:
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                String string = context4.getString(2131952618);
                // Two sub-second choices come first: key "100" with a resource label, and key
                // "500" labelled "0.5 " plus the unit string.
                N4.d_2 pair = new N4.d_2("100", string);
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                String string2 = "0.5 ".concat(context5.getString(2131952502));
                Map mapOf = O4.x_2.e(pair, new N4.d_2("500", string2));
                f5.d_2 range = new f5.f_2(1, 30, 1);
                ArrayList arrayList2 = new ArrayList(O4.j_2.l(range));
                Iterator iterator = range.iterator();
                // one entry per second, keyed by milliseconds
                while (((f5.e_2) iterator).l) {
                    int seconds = ((O4.s_2) iterator).a();
                    // Example: seconds = 5 gives key "5000" and a label of "5 " plus the same unit
                    // string used for "500".
                    String key2 = String.valueOf(seconds * 1000);
                    Context loopContext = NavigatorApplication.instance;
                    if (loopContext == null) {
                        loopContext = null;
                    }
                    StringUtils.addPair(key2, StringUtils.concat(seconds, " ", loopContext.getString(2131952502)), arrayList2);
                }
                // The map of the two fixed pairs and the list of per-second pairs are both passed
                // to O4.x_2.h, the fixed map first.
                return O4.x_2.h(mapOf, arrayList2);
            case 9:
                Context context6 = NavigatorApplication.instance;
                if (context6 == null) {
                    context6 = null;
                }
                String string3 = context6.getString(2131952339);
                Context context7 = NavigatorApplication.instance;
                if (context7 == null) {
                    context7 = null;
                }
                String string4 = context7.getString(2131951929);
                Context context8 = NavigatorApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                // Three choices keyed "-1", "0" and "1", each with a resource label.
                return O4.x_2.e(new N4.d_2("-1", string3), new N4.d_2("0", string4), new N4.d_2("1", context8.getString(2131951658)));
            case 10:
                Context context9 = NavigatorApplication.instance;
                if (context9 == null) {
                    context9 = null;
                }
                // Two strings are passed to O4.n_2.D with "\n" as the separator. The first is the
                // label tagged with the language-standard note. The second is MathUtils.describe
                // applied to the current MediaLang value, so the text follows the stored language.
                return O4.n_2.D(O4.h_2.f(new String[]{context9.getString(2131952634) + " (IETF BCP 47 / ISO3)", MathUtils.describe(AppSettings.MediaLang.getString(true))}), "\n", null, null, null, 62);
            case 11:
                Context context10 = NavigatorApplication.instance;
                if (context10 == null) {
                    context10 = null;
                }
                String string5 = context10.getString(2131952633);
                Context context11 = NavigatorApplication.instance;
                // Produces "label (note)", with both parts taken from resources.
                return StringUtils.concat(string5, " (", (context11 != null ? context11 : null).getString(2131952226), ")");
            case 12:
                return new ChoiceOption(95);
            case 13:
                Context context12 = NavigatorApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                return context12.getString(2131952391);
            case 14:
                Context context13 = NavigatorApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                String string6 = context13.getString(2131952548);
                Context context14 = NavigatorApplication.instance;
                if (context14 == null) {
                    context14 = null;
                }
                String string7 = context14.getString(2131952547);
                Context context15 = NavigatorApplication.instance;
                if (context15 == null) {
                    context15 = null;
                }
                String string8 = context15.getString(2131952549);
                Context context16 = NavigatorApplication.instance;
                if (context16 == null) {
                    context16 = null;
                }
                String string9 = context16.getString(2131952550);
                Context context17 = NavigatorApplication.instance;
                if (context17 == null) {
                    context17 = null;
                }
                // Eight scaling modes in this order. The three ratio conversions use literal text
                // such as "4:3→16:9", while Fit, Fill, Zoom, ZoomIn and shrink get localized
                // labels.
                return O4.x_2.e(new N4.d_2("Fit", string6), new N4.d_2("Fill", string7), new N4.d_2("Zoom", string8), new N4.d_2("ZoomIn", string9), new N4.d_2("to169", "4:3→16:9"), new N4.d_2("to219", "21:9→16:9"), new N4.d_2("to189", "16:9→18:9"), new N4.d_2("shrink", context17.getString(2131951900)));
            case 15:
                return Integer.valueOf(1771);
            case 16:
                Context context18 = NavigatorApplication.instance;
                if (context18 == null) {
                    context18 = null;
                }
                return context18.getString(2131952513);
            case 17:
                bool = Boolean.FALSE;
                // TRUE only when Features.enabled and NetworkFlags.isEnabled() both hold;
                // otherwise FALSE.
                if (Features.enabled) {
                    N4.f_2 lazyConfig = NetworkFlags.featureA;
                    if (NetworkFlags.isEnabled()) {
                        bool = Boolean.TRUE;
                    }
                }
                return bool;
            case 18:
                Context context19 = NavigatorApplication.instance;
                if (context19 == null) {
                    context19 = null;
                }
                return context19.getString(2131952528);
            case 19:
                Context context20 = NavigatorApplication.instance;
                if (context20 == null) {
                    context20 = null;
                }
                String string10 = context20.getString(2131951709);
                Context context21 = NavigatorApplication.instance;
                if (context21 == null) {
                    context21 = null;
                }
                String string11 = context21.getString(2131951714);
                Context context22 = NavigatorApplication.instance;
                if (context22 == null) {
                    context22 = null;
                }
                String string12 = context22.getString(2131951710);
                Context context23 = NavigatorApplication.instance;
                if (context23 == null) {
                    context23 = null;
                }
                String string13 = context23.getString(2131951711);
                Context context24 = NavigatorApplication.instance;
                if (context24 == null) {
                    context24 = null;
                }
                // Five choices keyed "0" to "4", with "4" given first.
                return O4.x_2.e(new N4.d_2("4", string10), new N4.d_2("0", string11), new N4.d_2("1", string12), new N4.d_2("2", string13), new N4.d_2("3", context24.getString(2131951712)));
            case 20:
                // Passes the screen's flag through unchanged.
                return it.hasPlaylist;
            case 21:
                return Integer.valueOf(2076);
            case 22:
                return Integer.valueOf(1036);
            case 23:
                Context context25 = NavigatorApplication.instance;
                if (context25 == null) {
                    context25 = null;
                }
                // Three choices keyed "no", "hd" and "num"; only the first label comes from
                // resources.
                return O4.x_2.e(new N4.d_2("no", context25.getString(2131951976)), new N4.d_2("hd", "SD / HD / FHD…"), new N4.d_2("num", "704×576 / 1280×800 / 1080p …"));
            case 24:
                // True only when showHud, debugEnabled and hasNetwork are all false; for example,
                // debugEnabled alone being true gives false.
                bool = (it.showHud || it.debugEnabled || it.hasNetwork) ? false : true;
                return bool;
            case 25:
                return Integer.valueOf(1479);
            case 26:
                // Same outcome as the default branch: true when debugEnabled and hasNetwork are
                // both false; otherwise the null marker turns into FALSE.
                bool = (!it.debugEnabled && !it.hasNetwork) ? true : null;
                if (bool == null) {
                    return Boolean.FALSE;
                }
                return bool;
            case 27:
                Activity activity2 = it.activity;
                if (activity2 instanceof PlayerActivity) {
                    PlayerLayerOverlayView overlayView = ((PlayerActivity) activity2).overlayView;
                    TextView currentTimeOverlay = (overlayView != null ? overlayView : null).getCurrent_time_overlay();
                    AppSettings showClockInPlayer = AppSettings.ShowClockInPlayer;
                    showClockInPlayer.getClass();
                    AppSettings.companion.getClass();
                    // The stored ShowClockInPlayer string is looked up in positionOptions, and the
                    // int in that pair's j field becomes the overlay position.
                    N4.d_2 position = (N4.d_2) ((Map) AppSettings.positionOptions.getValue()).get(showClockInPlayer.getString(true));
                    // A stored string with no entry in positionOptions falls back to position 2.
                    ScaleLayoutUtils.applyOverlayPosition(currentTimeOverlay, position != null ? ((Number) position.j).intValue() : 2);
                }
                break;
            case 28:
                return Integer.valueOf(108);
            default:
                // Handles any kind not matched above: true exactly when neither debugEnabled nor
                // hasNetwork is set.
                bool = (it.debugEnabled || it.hasNetwork) ? false : true;
                return bool;
        }
        // Reached only by kinds 2 and 27, which act on the player instead of returning a value.
        return Unit.INSTANCE;
    }
}
