/*
 * Maps an argument to a settings value chosen by an integer kind. Most kinds return a localized
 * string, a ChoiceOption or the screen's player actions. Kind 0 builds a map of time choices, and
 * some kinds run side effects and return Unit.INSTANCE: kind 4 clears the parental lock times,
 * kind 10 clears the saved last search and last input, and kind 13 restarts the UI. The argument
 * is cast to ScreenState only in the kinds that read it, so the remaining kinds accept any
 * argument.
 */
package app.settings2;

import app.collections.CollectionCapacity;
import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.catalog.ParentalControl;
import app.collections.CollectionUtils;
import app.collections.Lists;
import app.collections.MapUtils;
import kotlin.Unit;
import app.store.Analytics;
import app.store.StoreGroup;
import app.text.StringUtils;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.StudioActivity;

public final class SettingsSummaries implements Z4.l_2 {
    public final int kind;

    public SettingsSummaries(int i) {
        kind = i;
    }

    @Override
    public final Object b(Object obj) {
        // Stays false unless kind 5 proves both of its conditions.
        boolean z = false;
        // Every string branch starts from null and takes the application context only when one is
        // set.
        Context appContext = null;
        switch (kind) {
            case 0: {
                // Minute choices run from 1 to 150, and each becomes a pair of its number as a
                // string key and "<n> <unit>" as the label.
                Iterable minuteValues = Lists.of(new Integer[]{1, 2, 5, 10, 15, 20, 30, 40, 50, 60, 80, 100, 120, 150});
                int minuteCapacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(minuteValues));
                // LinkedHashMap keeps insertion order, so choices are listed in the order of the
                // source list; the initial capacity is never below 16.
                Map minuteLabels = new LinkedHashMap<>(minuteCapacity < 16 ? 16 : minuteCapacity);
                for (Number number : (Iterable<Number>) minuteValues) {
                    int minutes = number.intValue();
                    Context minuteContext = NavigatorApplication.instance;
                    minuteLabels.put(String.valueOf(minutes), minutes + " " + minuteContext.getString(2131952247));
                }
                // hour values are keyed by their length in minutes
                Iterable hourValues = Lists.of(new Integer[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
                int hourCapacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(hourValues));
                Map hourLabels = new LinkedHashMap<>(hourCapacity >= 16 ? hourCapacity : 16);
                for (Number number : (Iterable<Number>) hourValues) {
                    int hours = number.intValue();
                    Context hourContext = NavigatorApplication.instance;
                    // Keys are hours times 60, so 3 gives "180" and 12 gives "720". The smallest
                    // hour key, 180, is above the largest minute key, 150, so no hour entry
                    // overwrites a minute entry when the maps are merged.
                    hourLabels.put(String.valueOf(hours * 60), hours + " " + hourContext.getString(2131952106));
                }
                // Minute entries come first and hour entries after, giving 24 entries in total.
                return MapUtils.plus(minuteLabels, hourLabels);
            }
            case 1:
                Context appContext2 = NavigatorApplication.instance;
                if (appContext2 != null) {
                    appContext = appContext2;
                }
                return appContext.getString(2131952169);
            case 2:
                Context appContext3 = NavigatorApplication.instance;
                if (appContext3 != null) {
                    appContext = appContext3;
                }
                return appContext.getString(2131952528);
            case 3:
                return new ChoiceOption(21);
            case 4:
                ParentalControl parentalControl = ParentalControl.INSTANCE;
                // Both lock-until times are reset to 0 so that no parental lock time stays set;
                // the call returns Unit.INSTANCE, not a value.
                ParentalControl.lockUntil = 0;
                ParentalControl.lockUntilAlt = 0;
                return Unit.INSTANCE;
            case 5:
                // Returns true only when the screen is not in dealer mode and ParentalControl
                // reports a channel restriction; in dealer mode the result is always false.
                if (!((ScreenState) obj).isDealerMode) {
                    ParentalControl parentalControl2 = ParentalControl.INSTANCE;
                    if (ParentalControl.isChannelRestricted()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 6:
                Context appContext4 = NavigatorApplication.instance;
                if (appContext4 != null) {
                    appContext = appContext4;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(appContext.getString(2131952171));
                // The label gets a trailing ellipsis character, for example "Label…".
                sb.append("…");
                return sb.toString();
            case 7:
                Context appContext5 = NavigatorApplication.instance;
                if (appContext5 != null) {
                    appContext = appContext5;
                }
                return appContext.getString(2131952241);
            case 8:
                Context appContext6 = NavigatorApplication.instance;
                if (appContext6 != null) {
                    appContext = appContext6;
                }
                return appContext.getString(2131952223);
            case 9:
                Context appContext7 = NavigatorApplication.instance;
                if (appContext7 != null) {
                    appContext = appContext7;
                }
                return appContext.getString(2131952646);
            case 10:
                // Both saved history groups are cleared by storing null values, and the call
                // returns Unit.INSTANCE.
                Analytics.save(StoreGroup.LastSearch, null, null);
                Analytics.save(StoreGroup.LastInput, null, null);
                return Unit.INSTANCE;
            case 11:
                Context appContext8 = NavigatorApplication.instance;
                if (appContext8 != null) {
                    appContext = appContext8;
                }
                return appContext.getString(2131952522);
            case 12:
                Context appContext9 = NavigatorApplication.instance;
                if (appContext9 != null) {
                    appContext = appContext9;
                }
                return appContext.getString(2131951887);
            case 13:
                Activity activity = ((ScreenState) obj).activity;
                // The UI is restarted only when the screen's activity is a StudioActivity; any
                // other activity is left unchanged.
                if (activity instanceof StudioActivity) {
                    ((StudioActivity) activity).restartUi();
                }
                return Unit.INSTANCE;
            case 14:
                Context appContext10 = NavigatorApplication.instance;
                if (appContext10 != null) {
                    appContext = appContext10;
                }
                return appContext.getString(2131952542);
            case 15:
                return new ChoiceOption(49);
            case 16:
                Context appContext11 = NavigatorApplication.instance;
                if (appContext11 != null) {
                    appContext = appContext11;
                }
                return appContext.getString(2131952420);
            case 17:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 18:
                return new ChoiceOption(49);
            case 19:
                Context appContext12 = NavigatorApplication.instance;
                if (appContext12 != null) {
                    appContext = appContext12;
                }
                return appContext.getString(2131952422);
            case 20:
                Context appContext13 = NavigatorApplication.instance;
                if (appContext13 != null) {
                    appContext = appContext13;
                }
                return appContext.getString(2131952424);
            case 21:
                return new ChoiceOption(50);
            case 22:
                Context appContext14 = NavigatorApplication.instance;
                String string = (appContext14 == null ? null : appContext14).getString(2131952424);
                Context appContext15 = NavigatorApplication.instance;
                if (appContext15 != null) {
                    appContext = appContext15;
                }
                // The result has the form "label (suffix)", the same pattern as the default branch
                // but with a different label.
                return StringUtils.concat(string, " (", appContext.getString(2131952489), ")");
            case 23:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 24:
                return new ChoiceOption(50);
            case 25:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 26:
                return new ChoiceOption(50);
            case 27:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 28:
                return new ChoiceOption(50);
            // Kind 29, any higher value and any negative value produce the parenthesized label
            // built from the same two resources as EpgSummaries kind 8.
            default:
                Context appContext16 = NavigatorApplication.instance;
                String string2 = (appContext16 == null ? null : appContext16).getString(2131952420);
                Context appContext17 = NavigatorApplication.instance;
                if (appContext17 != null) {
                    appContext = appContext17;
                }
                return StringUtils.concat(string2, " (", appContext.getString(2131952489), ")");
        }
    }
}
