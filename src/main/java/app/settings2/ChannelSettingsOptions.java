/*
 * Supplies a second family of settings callbacks chosen by an integer stored at construction: each
 * call to b casts its argument to ScreenState and runs one switch branch. Branches return
 * localized labels, fixed integers, booleans built from ScreenState flags and stored settings, or
 * choice maps, such as a "0" plus digits 1–9 map and a 1–24 map whose values append a localized
 * label. Two branches reset StreamSwitcher and return Unit. The default branch joins the stored
 * user VOD list into one newline-separated string.
 */
package app.settings2;

import app.collections.ListUtils2;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import app.catalog.StreamSwitcher;
import app.collections.ArrayUtils;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import kotlin.collections.IntIterator;
import app.collections.Lists;
import app.collections.MapUtils;
import app.defaults.Catalog;
import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.ranges.IntProgressionIterator;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * Channel settings option providers; {@code classId} selects which one this instance runs.
 */
public final class ChannelSettingsOptions implements Z4.l_2 {
    /**
     * Chosen at construction; the values 0 to 28 pick a case, and any other value runs the default
     * branch.
     */
    public final int classId;

    public ChannelSettingsOptions(int r) {
        this.classId = r;
    }

    /**
     * Every branch casts obj to ScreenState first, so an argument of any other type throws
     * ClassCastException even where the state is unused.
     */
    @Override
    public final Object b(Object obj) {
        Context context = null;
        boolean z = false;
        switch (this.classId) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                return 927;
            case 1:
                ScreenState screenState2 = (ScreenState) obj;
                Context context2 = NavigatorApplication.instance;
                if (context2 != null) {
                    context = context2;
                }
                return context.getString(2131951874);
            case 2:
                ScreenState screenState3 = (ScreenState) obj;
                // True only when debug is off, there is no playlist backup and
                // Catalog.hasProviders() holds. Because of short-circuiting, hasProviders is not
                // called when either flag already rules the item out.
                return Boolean.valueOf(!screenState3.debugEnabled && !screenState3.hasPlaylistBackup && Catalog.hasProviders());
            case 3:
                ScreenState screenState4 = (ScreenState) obj;
                // Three entries keyed "-1", "0" and "1", each with its own localized label.
                N4.d_2[] pairArr = new N4.d_2[3];
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                pairArr[0] = new N4.d_2("-1", context3.getString(2131951976));
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                pairArr[1] = new N4.d_2("0", context4.getString(2131951714));
                Context context5 = NavigatorApplication.instance;
                if (context5 != null) {
                    context = context5;
                }
                pairArr[2] = new N4.d_2("1", context.getString(2131952079));
                return MapUtils.mapOf(pairArr);
            case 4:
                ScreenState screenState5 = (ScreenState) obj;
                Context context6 = NavigatorApplication.instance;
                if (context6 != null) {
                    context = context6;
                }
                return context.getString(2131951691);
            case 5:
                ScreenState screenState6 = (ScreenState) obj;
                Context context7 = NavigatorApplication.instance;
                if (context7 != null) {
                    context = context7;
                }
                return context.getString(2131952166);
            case 6:
                ScreenState screenState7 = (ScreenState) obj;
                AppSettings.ShowChannelNumbers.getClass();
                // Zero counts as enabled here; only a negative ShowChannelNumbers value yields
                // false.
                if (((Number) AppSettings.ShowChannelNumbers.getLong(true)).intValue() >= 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 7:
                ScreenState screenState8 = (ScreenState) obj;
                return Boolean.valueOf(!screenState8.showHud);
            case 8:
                ScreenState screenState9 = (ScreenState) obj;
                AppSettings.Favorite.getClass();
                // Both Favorite and ShowChannelNumbers must be zero or more. A negative Favorite
                // returns false without reading the second setting.
                if (((Number) AppSettings.Favorite.getLong(true)).intValue() >= 0) {
                    AppSettings.ShowChannelNumbers.getClass();
                    if (((Number) AppSettings.ShowChannelNumbers.getLong(true)).intValue() >= 0) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 9:
                ScreenState screenState10 = (ScreenState) obj;
                Context context8 = NavigatorApplication.instance;
                if (context8 != null) {
                    context = context8;
                }
                return context.getString(2131952528);
            case 10:
                ScreenState screenState11 = (ScreenState) obj;
                Context context9 = NavigatorApplication.instance;
                if (context9 != null) {
                    context = context9;
                }
                return context.getString(2131952076);
            case 11:
                ScreenState screenState12 = (ScreenState) obj;
                StreamSwitcher.Store store = StreamSwitcher.store;
                StreamSwitcher.reset();
                return Unit.INSTANCE;
            case 12:
                ScreenState screenState13 = (ScreenState) obj;
                return 43;
            case 13:
                ScreenState screenState14 = (ScreenState) obj;
                Context context10 = NavigatorApplication.instance;
                if (context10 != null) {
                    context = context10;
                }
                return context.getString(2131952530);
            case 14:
                ScreenState screenState15 = (ScreenState) obj;
                return 1108;
            case 15:
                ScreenState screenState16 = (ScreenState) obj;
                StreamSwitcher.Store store2 = StreamSwitcher.store;
                StreamSwitcher.reset();
                return Unit.INSTANCE;
            case 16:
                ScreenState screenState17 = (ScreenState) obj;
                Context context11 = NavigatorApplication.instance;
                if (context11 != null) {
                    context = context11;
                }
                // Starts from a single "0" entry with a localized label, then appends "1" to "9".
                // MapUtils.plus joins the two parts into ten entries.
                Map map = Collections.singletonMap("0", context.getString(2131951677));
                Iterable numbers = Lists.of(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9});
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(numbers));
                Iterator it = numbers.iterator();
                while (it.hasNext()) {
                    int value = ((Number) it.next()).intValue();
                    // Key and label are the same digit string, for example "7" maps to "7".
                    StringUtils.addPair(String.valueOf(value), String.valueOf(value), arrayList);
                }
                return MapUtils.plus(map, arrayList);
            case 17:
                ScreenState screenState18 = (ScreenState) obj;
                return 398;
            case 18:
                ScreenState screenState19 = (ScreenState) obj;
                Context context12 = NavigatorApplication.instance;
                if (context12 != null) {
                    context = context12;
                }
                // The label matches branch 10's but with a trailing ellipsis character.
                return context.getString(2131952076).concat("…");
            case 19:
                ScreenState screenState20 = (ScreenState) obj;
                // True only when CatAdult is exactly 0; both positive and negative values give
                // false.
                return Boolean.valueOf(((Number) AppSettings.CatAdult.getLong(true)).intValue() == 0);
            case 20:
                return Boolean.valueOf(((ScreenState) obj).showMenu);
            case 21:
                ScreenState screenState21 = (ScreenState) obj;
                Context context13 = NavigatorApplication.instance;
                if (context13 != null) {
                    context = context13;
                }
                return context.getString(2131952516);
            case 22:
                ScreenState screenState22 = (ScreenState) obj;
                Context context14 = NavigatorApplication.instance;
                if (context14 != null) {
                    context = context14;
                }
                return context.getString(2131952516);
            case 23:
                ScreenState screenState23 = (ScreenState) obj;
                String str = PrefDefinitions.listType.getValue();
                // False only for the exact, case-sensitive values sbs, sbs_h, sbs_l and sbs_s; a
                // null listType is treated as not matching and gives true.
                return Boolean.valueOf(!(str == null ? false : str.equals("sbs") || str.equals("sbs_h") || str.equals("sbs_l") || str.equals("sbs_s")));
            case 24:
                ScreenState screenState24 = (ScreenState) obj;
                return Boolean.valueOf(app.runtime.Features.enabled);
            case 25:
                ScreenState screenState25 = (ScreenState) obj;
                Context context15 = NavigatorApplication.instance;
                if (context15 != null) {
                    context = context15;
                }
                return context.getString(2131952534);
            case 26:
                ScreenState screenState26 = (ScreenState) obj;
                // All four conditions must hold: the feature flag, an available network, no
                // playlist backup and the ModuleVOD setting.
                if (app.runtime.Features.enabled && screenState26.hasNetwork && !screenState26.hasPlaylistBackup && AppSettings.ModuleVOD.getBoolean(true)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 27:
                ScreenState screenState27 = (ScreenState) obj;
                Context context16 = NavigatorApplication.instance;
                if (context16 != null) {
                    context = context16;
                }
                return context.getString(2131951813);
            case 28:
                ScreenState screenState28 = (ScreenState) obj;
                // Covers 1 to 24 inclusive in steps of 1, so the map ends up with 24 entries.
                IntProgression progression = new IntRange(1, 24, 1);
                // The capacity comes from mapCapacity and is raised to at least 16 before the
                // LinkedHashMap is created.
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(progression));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it2 = progression.iterator();
                // Reads the hasNext field through an IntProgressionIterator cast and takes values
                // through an IntIterator cast, so the progression's iterator must be of both
                // types.
                while (((IntProgressionIterator) it2).hasNext) {
                    int value = ((IntIterator) it2).nextInt();
                    String string = String.valueOf(value);
                    Context context17 = NavigatorApplication.instance;
                    if (context17 == null) {
                        context17 = null;
                    }
                    // The key is the bare number and the value adds a space and a localized label,
                    // for example key "5" with value "5 label".
                    linkedHashMap.put(string, value + " " + context17.getString(2131952106));
                }
                return linkedHashMap;
            default:
                ScreenState screenState29 = (ScreenState) obj;
                // Reads the UserVods setting as a list, passing ';' as the separator argument, and
                // joins the elements with newlines after mapping each through
                // OptionValueFunction(1).
                return ListUtils2.joinToString(AppSettings.getList(AppSettings.UserVods, ';'), "\n", null, null, new OptionValueFunction(1), 30);
        }
    }
}
