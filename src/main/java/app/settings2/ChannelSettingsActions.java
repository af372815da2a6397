/*
 * Bundles many small settings callbacks into one class: the constructor stores an integer, and
 * each call to b casts its argument to ScreenState and runs only the switch branch that integer
 * selects. Many branches return a localized string, a fixed integer or a boolean worked out from
 * ScreenState flags and stored settings; others build string-keyed choice maps. Branch 9 clears
 * the custom value on every listed channel state and category item, triggering a save or a filter
 * refresh for each one, then shows a dialog with the total cleared. Other branches copy settings
 * into ViewConfig statics or reset StreamSwitcher and return Unit.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.collections.CollectionUtils;
import app.collections.MapUtils;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.ViewConfig;
import app.text.StringMatcher;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * Channel settings callbacks; {@code classId} selects which one this instance runs.
 */
public final class ChannelSettingsActions implements Z4.l_2 {
    /**
     * Fixed at construction and never changed; the values 0 to 28 each pick their own case, and
     * any other value, negatives included, runs the default branch.
     */
    public final int classId;

    public ChannelSettingsActions(int r) {
        this.classId = r;
    }

    /**
     * Every branch casts obj to ScreenState before doing anything else, so an argument of any
     * other type fails with ClassCastException even in branches that never use it.
     */
    @Override
    public final Object b(Object obj) {
        // Starts false; only branch 16 can set it to true.
        boolean z = false;
        // Shared by the string-returning branches, each of which first copies
        // NavigatorApplication.instance into it and then resolves its resource through it.
        Context context = null;
        switch (this.classId) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                return 2269;
            case 1:
                ScreenState screenState2 = (ScreenState) obj;
                Context context2 = NavigatorApplication.instance;
                if (context2 != null) {
                    context = context2;
                }
                return context.getString(2131951881);
            case 2:
                ScreenState screenState3 = (ScreenState) obj;
                // Four entries keyed freq, prov, name and numb, in array order, each paired with
                // its own localized label, are passed to MapUtils.mapOf to build the choice map.
                N4.d_2[] pairArr = new N4.d_2[4];
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                pairArr[0] = new N4.d_2("freq", context3.getString(2131952518));
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                pairArr[1] = new N4.d_2("prov", context4.getString(2131952521));
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                pairArr[2] = new N4.d_2("name", context5.getString(2131952519));
                Context context6 = NavigatorApplication.instance;
                if (context6 != null) {
                    context = context6;
                }
                pairArr[3] = new N4.d_2("numb", context.getString(2131952520));
                return MapUtils.mapOf(pairArr);
            case 3:
                ScreenState screenState4 = (ScreenState) obj;
                return new ChoiceOption(4);
            case 4:
                ScreenState screenState5 = (ScreenState) obj;
                Context context7 = NavigatorApplication.instance;
                if (context7 != null) {
                    context = context7;
                }
                return context.getString(2131952066);
            case 5:
                ScreenState screenState6 = (ScreenState) obj;
                Context context8 = NavigatorApplication.instance;
                if (context8 != null) {
                    context = context8;
                }
                return context.getString(2131952528);
            case 6:
                ScreenState screenState7 = (ScreenState) obj;
                // Returns true exactly when showHud is false; branch 7 and branch 21 compute the
                // same value.
                return Boolean.valueOf(!screenState7.showHud);
            case 7:
                ScreenState screenState8 = (ScreenState) obj;
                return Boolean.valueOf(!screenState8.showHud);
            case 8:
                ScreenState screenState9 = (ScreenState) obj;
                Context context9 = NavigatorApplication.instance;
                if (context9 != null) {
                    context = context9;
                }
                return context.getString(2131951930);
            case 9:
                ScreenState screenState10 = (ScreenState) obj;
                // Fetches channels from Scheduler.loader with the fixed arguments shown, then maps
                // each channel to the ChannelState returned by getEpg().
                Iterable channels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(channels));
                Iterator it = channels.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Channel) it.next()).getEpg());
                }
                // Collects only the states whose customValue is non-null, so the later count
                // reflects entries that actually held a value.
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                // The first part of this loop filters. Once the iterator runs out, the else part
                // clears, counts and reports, and the loop ends only through the return at its
                // end.
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        if (((ChannelState) next).customValue != null) {
                            arrayList2.add(next);
                        }
                    } else {
                        Iterator it3 = arrayList2.iterator();
                        // Counts cleared channel states first and cleared category items
                        // afterwards, so the dialog shows their sum; for example, 3 channel states
                        // and 2 category items report 5.
                        int count = 0;
                        while (it3.hasNext()) {
                            ChannelState channelState = (ChannelState) it3.next();
                            channelState.getClass();
                            // After clearing each value, Scheduler.filter.saveJob is triggered,
                            // once per cleared channel state.
                            channelState.customValue = null;
                            Unit unit = Unit.INSTANCE;
                            Scheduler.filter.getClass();
                            N4.f_2 lazyValue = AppGlobals.mainHandler;
                            Scheduler.filter.saveJob.trigger();
                            count++;
                        }
                        // Repeats the same filter-then-clear pass for categories, using the
                        // CategoryItem returned by getCurrentPrograms() for each category.
                        Iterable categories = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(categories));
                        Iterator it4 = categories.iterator();
                        while (it4.hasNext()) {
                            arrayList3.add(((Category) it4.next()).getCurrentPrograms());
                        }
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it5 = arrayList3.iterator();
                        while (true) {
                            if (it5.hasNext()) {
                                Object next2 = it5.next();
                                if (((CategoryItem) next2).customValue != null) {
                                    arrayList4.add(next2);
                                }
                            } else {
                                Iterator it6 = arrayList4.iterator();
                                while (it6.hasNext()) {
                                    CategoryItem categoryItem = (CategoryItem) it6.next();
                                    categoryItem.getClass();
                                    categoryItem.customValue = null;
                                    count++;
                                    Unit unit2 = Unit.INSTANCE;
                                    // Each cleared category item calls Scheduler.filter.refresh()
                                    // instead of the save trigger used for channel states.
                                    Scheduler.filter.refresh();
                                }
                                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                                Activity activity = screenState10.activity;
                                Context context10 = NavigatorApplication.instance;
                                if (context10 == null) {
                                    context10 = null;
                                }
                                // The message is the localized label followed by ": " and the
                                // count, such as "label: 5"; when nothing held a value, it still
                                // appears and shows 0.
                                DialogUtils.showMessage(activity, context10.getString(2131951922) + ": " + count, null);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            case 10:
                ScreenState screenState11 = (ScreenState) obj;
                return 1211;
            case 11:
                ScreenState screenState12 = (ScreenState) obj;
                String str = PrefDefinitions.listType.getValue();
                // The warning appears only when listType is non-null, matches "card" (the matcher
                // is called with false as its third argument) and listSize is below 100. For
                // example, a size of 90 warns but 100 does not.
                if (str != null && StringMatcher.matches(str, "card", false) && PrefDefinitions.listSize.getInt() < 100) {
                    DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                    Activity activity2 = screenState12.activity;
                    Context context11 = NavigatorApplication.instance;
                    if (context11 != null) {
                        context = context11;
                    }
                    DialogUtils.showMessage(activity2, context.getString(2131952471), null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 12:
                ScreenState screenState13 = (ScreenState) obj;
                // Three entries keyed "-1", "0" and "1", each paired with a localized label.
                N4.d_2[] pairArr2 = new N4.d_2[3];
                Context context12 = NavigatorApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                pairArr2[0] = new N4.d_2("-1", context12.getString(2131951976));
                Context context13 = NavigatorApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                pairArr2[1] = new N4.d_2("0", context13.getString(2131951929));
                Context context14 = NavigatorApplication.instance;
                if (context14 != null) {
                    context = context14;
                }
                pairArr2[2] = new N4.d_2("1", context.getString(2131951658));
                return MapUtils.mapOf(pairArr2);
            case 13:
                ScreenState screenState14 = (ScreenState) obj;
                Context context15 = NavigatorApplication.instance;
                if (context15 != null) {
                    context = context15;
                }
                return context.getString(2131951799);
            case 14:
                ScreenState screenState15 = (ScreenState) obj;
                Context context16 = NavigatorApplication.instance;
                if (context16 != null) {
                    context = context16;
                }
                return context.getString(2131951796);
            case 15:
                ScreenState screenState16 = (ScreenState) obj;
                Context context17 = NavigatorApplication.instance;
                if (context17 != null) {
                    context = context17;
                }
                return context.getString(2131951965);
            case 16:
                ScreenState screenState17 = (ScreenState) obj;
                // Returns true when the HUD is hidden or ShowChannelNumbers is zero or more. It is
                // false only when the HUD shows and the setting is negative, for example -1.
                if (!screenState17.showHud || ((Number) AppSettings.ShowChannelNumbers.getLong(true)).intValue() >= 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 17:
                ScreenState screenState18 = (ScreenState) obj;
                Context context18 = NavigatorApplication.instance;
                if (context18 != null) {
                    context = context18;
                }
                return context.getString(2131952650);
            case 18:
                ScreenState screenState19 = (ScreenState) obj;
                // Copies the LocalChNum setting into the static ViewConfig.localChannelNumber, so
                // code reading that static sees the new value.
                ViewConfig.localChannelNumber = AppSettings.LocalChNum.getBoolean(true);
                return Unit.INSTANCE;
            case 19:
                ScreenState screenState20 = (ScreenState) obj;
                Context context19 = NavigatorApplication.instance;
                if (context19 != null) {
                    context = context19;
                }
                return context.getString(2131951678);
            case 20:
                ScreenState screenState21 = (ScreenState) obj;
                // Copies the AutoNumbFav setting into the static ViewConfig.autoNumberFavorite in
                // the same way.
                ViewConfig.autoNumberFavorite = AppSettings.AutoNumbFav.getBoolean(true);
                return Unit.INSTANCE;
            case 21:
                ScreenState screenState22 = (ScreenState) obj;
                return Boolean.valueOf(!screenState22.showHud);
            case 22:
                ScreenState screenState23 = (ScreenState) obj;
                DialogUtils dialogUtils3 = DialogUtils.INSTANCE;
                // Passes listColumns minus one to DialogUtils.numberIcon and wraps the result in a
                // ChoiceOption; for example, 3 columns gives numberIcon(2).
                return new ChoiceOption(DialogUtils.numberIcon(PrefDefinitions.listColumns.getInt() - 1));
            case 23:
                ScreenState screenState24 = (ScreenState) obj;
                Context context20 = NavigatorApplication.instance;
                if (context20 != null) {
                    context = context20;
                }
                return context.getString(2131952075);
            case 24:
                ScreenState screenState25 = (ScreenState) obj;
                StreamSwitcher.Store store = StreamSwitcher.store;
                // Clears StreamSwitcher through its static reset; the instance argument plays no
                // part.
                StreamSwitcher.reset();
                return Unit.INSTANCE;
            case 25:
                ScreenState screenState26 = (ScreenState) obj;
                Context context21 = NavigatorApplication.instance;
                if (context21 != null) {
                    context = context21;
                }
                return context.getString(2131952074);
            case 26:
                ScreenState screenState27 = (ScreenState) obj;
                N4.d_2[] pairArr3 = new N4.d_2[3];
                Context context22 = NavigatorApplication.instance;
                if (context22 == null) {
                    context22 = null;
                }
                // Each label has the form "first (second)" built with StringUtils.concat. The name
                // and tvg entries use the same second string, while name_cat uses a different one.
                pairArr3[0] = new N4.d_2("name", StringUtils.concat(context22.getString(2131952456), " (", context22.getString(2131951665), ")"));
                Context context23 = NavigatorApplication.instance;
                if (context23 == null) {
                    context23 = null;
                }
                pairArr3[1] = new N4.d_2("name_cat", StringUtils.concat(context23.getString(2131952456), " (", context23.getString(2131951664), ")"));
                Context context24 = NavigatorApplication.instance;
                if (context24 == null) {
                    context24 = null;
                }
                pairArr3[2] = new N4.d_2("tvg", StringUtils.concat(context24.getString(2131952527), " (", context24.getString(2131951665), ")"));
                return MapUtils.mapOf(pairArr3);
            case 27:
                ScreenState screenState28 = (ScreenState) obj;
                Context context25 = NavigatorApplication.instance;
                if (context25 != null) {
                    context = context25;
                }
                return context.getString(2131951977);
            case 28:
                ScreenState screenState29 = (ScreenState) obj;
                Context context26 = NavigatorApplication.instance;
                if (context26 != null) {
                    context = context26;
                }
                return context.getString(2131952076);
            // Reached for every classId outside 0 to 28.
            default:
                ScreenState screenState30 = (ScreenState) obj;
                Context context27 = NavigatorApplication.instance;
                if (context27 != null) {
                    context = context27;
                }
                return context.getString(2131951800);
        }
    }
}
