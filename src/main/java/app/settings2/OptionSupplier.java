/*
 * Returns default values and option tables for settings from one no-argument method, c, which
 * switches on the variant fixed at construction. Branches return constant default strings; strings
 * derived from NetworkFlags, the phone-build flag or the device clock format; key-to-label tables;
 * freshly built containers and channel categories; and the visible list types. Each call builds
 * its objects anew, so a caller that receives a container, category or list gets a separate
 * instance. Variant 10 nests further suppliers as values, among them OptionSupplier 16 and 17,
 * whose c is not called here.
 */
package app.settings2;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.ContentCache;
import app.core.RefreshInterval;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.guide.ListType;
import app.prefs.ChannelSource;
import app.settings.NetworkFlags;
import app.settings.ViewConfig;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Supplies default values and option maps for settings, chosen by {@link #variant}. */
public final class OptionSupplier implements Z4.a_2 {
    /**
     * Picks the branch of c and stays fixed for the object's lifetime.
     */
    public final int variant;

    public OptionSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                ContentCache registry = ChannelSource.registry;
                return "black1";
            case 1:
                ContentCache registry2 = ChannelSource.registry;
                return "100";
            case 2:
                Context context0 = NavigatorApplication.instance;
                // Two fixed entries, "1" mapped to the on label and "0" mapped to a resource
                // label, form the first Map passed on to O4.x_2.g.
                String string = (context0 == null ? null : context0).getString(R.string.smth_on);
                N4.d_2 pair = new N4.d_2<>("1", string);
                Context context1 = NavigatorApplication.instance;
                String string2 = (context1 != null ? context1 : null).getString(2131952491);
                Map e = O4.x_2.e(pair, new N4.d_2<>("0", string2));
                f5.d_2 range = new f5.f_2(2, 20, 1);
                int capacity = O4.w_2.b(O4.j_2.l(range));
                // The capacity is raised to at least 16, the LinkedHashMap default, so a small
                // input never gets a smaller table.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator it2 = range.iterator();
                while (((f5.e_2) it2).l) {
                    // Each int the iterator yields becomes both key and value as decimal text, so
                    // 5 gives "5" to "5"; the LinkedHashMap keeps the entries in iteration order.
                    int nextInt = ((O4.s_2) it2).a();
                    linkedHashMap.put(String.valueOf(nextInt), String.valueOf(nextInt));
                }
                return O4.x_2.g(e, linkedHashMap);
            case 3:
                ContentCache registry3 = ChannelSource.registry;
                return "1";
            case 4:
                Context context = NavigatorApplication.instance;
                return (context != null ? context : null).getString(R.string.action_catchup);
            case 5:
                N4.f_2 state = NetworkFlags.featureA;
                // Returns "sbs" on wide screens and "list" otherwise.
                return NetworkFlags.isWideScreen() ? "sbs" : "list";
            case 6:
                ContentCache registry4 = ChannelSource.registry;
                return "abc";
            case 7:
                N4.f_2 state2 = NetworkFlags.featureA;
                // Returns "1" only when feature G is off and the build is not a phone build; if
                // either condition fails, it returns "0".
                return !NetworkFlags.isFeatureG() && !AppState.isPhoneBuild ? "1" : "0";
            case 8:
                // Each position key maps to a pair of an int and the string resource for its
                // label; the ints are passed through unchanged.
                return O4.x_2.e(new N4.d_2<>("tl", new N4.d_2<>(4, Integer.valueOf(R.string.quick_osd_message_position_tl))), new N4.d_2<>("tr", new N4.d_2<>(1, Integer.valueOf(R.string.quick_osd_message_position_tr))), new N4.d_2<>("bl", new N4.d_2<>(3, Integer.valueOf(R.string.quick_osd_message_position_bl))), new N4.d_2<>("br", new N4.d_2<>(2, Integer.valueOf(R.string.quick_osd_message_position_br))), new N4.d_2<>("tc", new N4.d_2<>(5, Integer.valueOf(R.string.quick_osd_message_position_tc))), new N4.d_2<>("bc", new N4.d_2<>(6, Integer.valueOf(R.string.quick_osd_message_position_bc))), new N4.d_2<>("no", new N4.d_2<>(0, Integer.valueOf(R.string.smth_off))));
            case 9:
                return O4.x_2.e(new N4.d_2<>("auto", Integer.valueOf(R.string.vpl_progress_det_auto)), new N4.d_2<>("hard", Integer.valueOf(R.string.vpl_progress_det_hard)), new N4.d_2<>("exo1", Integer.valueOf(R.string.exoplayer1)), new N4.d_2<>("system", Integer.valueOf(R.string.system_engine)), new N4.d_2<>("soft_vlc", Integer.valueOf(R.string.vpl_progress_det_vlc)));
            case 10:
                // The values are suppliers rather than strings: no and scratch use OptionSupplier
                // 16 and 17, which give the default label and "Scratch" when their c is called
                // later.
                return O4.x_2.e(new N4.d_2<>("no", new OptionSupplier(16)), new N4.d_2<>("grain", new OptionValueProvider(10)), new N4.d_2<>("scratch", new OptionSupplier(17)), new N4.d_2<>("snow", new OptionValueProvider(11)));
            case 11:
                return O4.x_2.e(new N4.d_2<>("prov", ViewConfig.ProviderType.Provider), new N4.d_2<>("name", ViewConfig.ProviderType.Name), new N4.d_2<>("freq", ViewConfig.ProviderType.Frequency), new N4.d_2<>("numb", ViewConfig.ProviderType.Number));
            case 12:
                N4.f_2 state3 = NetworkFlags.featureA;
                // String.valueOf turns the inverted flag into "true" or "false", so a limited
                // network yields "false".
                return String.valueOf(!NetworkFlags.isLimited());
            case 13:
                NavigatorApplication navigatorApplication3 = NavigatorApplication.instance;
                // Yields "true" when the device is not set to 24-hour time; for example, a 12-hour
                // clock gives "true".
                return String.valueOf(!DateFormat.is24HourFormat(navigatorApplication3 != null ? navigatorApplication3 : null));
            case 14:
                N4.f_2 state4 = NetworkFlags.featureA;
                return String.valueOf(!NetworkFlags.isFeatureG());
            case 15:
                N4.f_2 state5 = NetworkFlags.featureA;
                return NetworkFlags.isFeatureG() ? "Fit" : "Zoom";
            case 16:
                Context context2 = NavigatorApplication.instance;
                return (context2 != null ? context2 : null).getString(R.string.smth_default);
            case 17:
                AppSettings.Companion prefsHolder = AppSettings.companion;
                return "Scratch";
            case 18:
                // A new ContentCache is built on each call, so callers never share one.
                return new ContentCache<>(0, 3);
            case 19:
                N4.f_2 state6 = NetworkFlags.featureA;
                return NetworkFlags.isFeatureG() ? "card_s" : "vert";
            case 20:
                return AppSettings.values();
            case 21:
                return O4.x_2.e(new N4.d_2<>(1, "Fit"), new N4.d_2<>(2, "Fill"), new N4.d_2<>(3, "Zoom"), new N4.d_2<>(4, "ZoomIn"), new N4.d_2<>(5, "to169"), new N4.d_2<>(6, "to219"), new N4.d_2<>(7, "to189"), new N4.d_2<>(8, "shrink"));
            case 22:
                // Percent steps in descending order; each is stored with its decimal text as key
                // and that text plus a percent sign as label, so 30 becomes "30" to "30%".
                Iterable iterable = O4.i_2.g(new Integer[]{50, 45, 40, 35, 30, 25, 20, 15, 10});
                int b = O4.w_2.b(O4.j_2.l(iterable));
                // Applies the same minimum capacity of 16 as variant 2.
                if (b < 16) {
                    b = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(b);
                Iterator it3 = iterable.iterator();
                while (it3.hasNext()) {
                    int intValue = ((Number) it3.next()).intValue();
                    linkedHashMap2.put(String.valueOf(intValue), intValue + "%");
                }
                return linkedHashMap2;
            case 23:
                // Returns a fresh, empty SparseArray on each call.
                return new SparseArray();
            case 24:
                AppSettings.Companion.preferences();
                return AppSettings.Companion.preferences().edit();
            case 25:
                // The favourite, recent and quick-switch categories (variants 25 to 27) are
                // rebuilt on each call, each with a fixed id and a label read from resources at
                // call time.
                ChannelCategory value = ChannelCategory.Favorite;
                NavigatorApplication navigatorApplication4 = NavigatorApplication.instance;
                return new Category(value, "fav_channels", (navigatorApplication4 != null ? navigatorApplication4 : null).getString(R.string.favorite_channels));
            case 26:
                ChannelCategory value2 = ChannelCategory.Recent;
                NavigatorApplication navigatorApplication5 = NavigatorApplication.instance;
                return new Category(value2, "recents", (navigatorApplication5 != null ? navigatorApplication5 : null).getString(R.string.recent_channels));
            case 27:
                ChannelCategory value3 = ChannelCategory.QuickSwitch;
                NavigatorApplication navigatorApplication6 = NavigatorApplication.instance;
                return new Category(value3, "qs_prov", (navigatorApplication6 != null ? navigatorApplication6 : null).getString(R.string.quick_switch_provider));
            case 28:
                // Keeps only the list types whose hidden flag is false, in the declaration order
                // returned by values().
                ListType[] values = ListType.values();
                ArrayList arrayList = new ArrayList();
                int length = values.length;
                int i2 = 0;
                while (i2 < length) {
                    ListType listType = values[i2];
                    if (!listType.hidden) {
                        arrayList.add(listType);
                    }
                    i2++;
                }
                return arrayList;
            default:
                // random interval between 7 and 20
                long t = z0.d_2.t(d5.c_2.k.d(7, 21));
                // Variants outside 0 to 28 land here, and each call builds a new RefreshInterval.
                return new RefreshInterval(t);
        }
    }
}
