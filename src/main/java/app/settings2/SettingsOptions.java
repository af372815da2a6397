/*
 * Supplies the values behind a set of settings entries, one per constructor index: b casts its
 * argument to ScreenState and returns a label, an integer, a ChoiceOption, a boolean visibility
 * test or a map from stored string keys to display labels. Most choice maps are built the same
 * way: a fixed base entry comes first, then lists of numbers become key and label pairs, each
 * number multiplied by a unit factor, and MapUtils.plus appends them. Only index 28 changes state,
 * writing two player settings before it runs the screen's pending callback.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.options.ChoiceOption;
import app.collections.CollectionUtils;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.CollectionCapacity;
import app.collections.MapUtils;
import kotlin.Unit;
import app.util.MathUtils;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SettingsOptions implements Z4.l_2 {
    /**
     * Fixed selector for b; indexes outside 0 to 28 reach the default, which returns the same
     * string as case 25.
     */
    public final int index;

    public SettingsOptions(int i) {
        this.index = i;
    }

    @Override
    public final Object b(Object obj) {
        boolean z = false;
        // The cast runs for every index, although only cases 2 and 28 read the screen state.
        ScreenState screenState = (ScreenState) obj;
        switch (this.index) {
            case 0:
                return 1307;
            case 1:
                return 1111;
            case 2:
                return screenState.hasNetwork;
            case 3:
                return NavigatorApplication.instance.getString(2131951669);
            case 4:
                return NavigatorApplication.instance.getString(2131952481);
            case 5:
                // Case 5 starts with keys -1 and 0; numbers from the lists below become keys after
                // scaling, so 10 stays "10" while hour value 2 becomes "7200" (2 times 3600), each
                // labelled with the number and a unit resource.
                Map baseMap = MapUtils.mapOf(new N4.d_2<>("-1", NavigatorApplication.instance.getString(2131952339)), new N4.d_2<>("0", NavigatorApplication.instance.getString(2131951714)));
                Iterable minuteValues = Lists.of(new Integer[]{10, 20, 30, 40, 50});
                ArrayList minuteEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(minuteValues));
                for (Number number : (Iterable<Number>) minuteValues) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue);
                    // addPair appends the key and its label as one pair to minuteEntries, which
                    // MapUtils.plus later merges into the map.
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", NavigatorApplication.instance.getString(2131952502)), minuteEntries);
                }
                Map plus = MapUtils.plus(baseMap, minuteEntries);
                Iterable scaledMinuteValues = Lists.of(new Integer[]{});
                ArrayList scaledMinuteEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(scaledMinuteValues));
                for (Number number : (Iterable<Number>) scaledMinuteValues) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue * 60);
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", NavigatorApplication.instance.getString(2131952247)), scaledMinuteEntries);
                }
                Map plus2 = MapUtils.plus(plus, scaledMinuteEntries);
                Iterable hourValues = Lists.of(new Integer[]{1, 2, 3});
                ArrayList hourEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(hourValues));
                for (Number number : (Iterable<Number>) hourValues) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue * 3600);
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", NavigatorApplication.instance.getString(2131952106)), hourEntries);
                }
                return MapUtils.plus(plus2, hourEntries);
            case 6:
                return NavigatorApplication.instance.getString(2131952649);
            case 7:
                return NavigatorApplication.instance.getString(2131952229);
            case 8:
                return NavigatorApplication.instance.getString(2131952533);
            case 9:
                return NavigatorApplication.instance.getString(2131952528);
            case 10:
                return NavigatorApplication.instance.getString(2131951818);
            case 11:
                return new ChoiceOption(39);
            case 12:
                return NavigatorApplication.instance.getString(2131951793);
            case 13:
                String string = NavigatorApplication.instance.getString(2131952592);
                return StringUtils.concat(string, ". ", NavigatorApplication.instance.getString(2131952538));
            case 14:
                // Case 14 offers -1 for off and then 2 to 10 scaled by 60, so 5 gives key "300";
                // the labels reuse the resource from the hour entries of case 5.
                Map offMap = Collections.singletonMap("-1", NavigatorApplication.instance.getString(2131952339));
                Iterable delayValues = Lists.of(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, 10});
                ArrayList delayEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(delayValues));
                for (Number number : (Iterable<Number>) delayValues) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue * 60);
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", NavigatorApplication.instance.getString(2131952106)), delayEntries);
                }
                return MapUtils.plus(offMap, delayEntries);
            case 15:
                return 212;
            case 16:
                // True only when the stored Codec value is exactly 3.
                return AppSettings.Codec.getInt(true) == 3 ? true : z;
            case 17:
                return 1876;
            case 18:
                return NavigatorApplication.instance.getString(2131952226);
            case 19:
                return 349;
            case 20:
                String string2 = NavigatorApplication.instance.getString(2131952633);
                return StringUtils.concat(string2, " (", NavigatorApplication.instance.getString(2131952225), ")");
            case 21:
                return new ChoiceOption(95);
            case 22:
                // Joins two lines with a newline: a fixed label and the MathUtils description of
                // the stored MediaLangSub string.
                return CollectionUtils.joinToString(ListUtils2.listOf(new String[]{NavigatorApplication.instance.getString(2131952634).concat(""), MathUtils.describe(AppSettings.MediaLangSub.getString(true))}), "\n", null, null, null, 62);
            case 23:
                // Case 23 uses 0, not -1, as its disabled key; the short list keeps raw numbers
                // (90 gives "90") and the long list scales by 60 (2 gives "120"), so the ranges 10
                // to 90 and 120 to 300 never share a key.
                Map disabledMap = Collections.singletonMap("0", NavigatorApplication.instance.getString(2131952339));
                Iterable shortValues = Lists.of(new Integer[]{10, 20, 30, 40, 50, 60, 90});
                ArrayList shortEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(shortValues));
                for (Number number : (Iterable<Number>) shortValues) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue);
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", NavigatorApplication.instance.getString(2131952247)), shortEntries);
                }
                Map withShort = MapUtils.plus(disabledMap, shortEntries);
                Iterable longValues = Lists.of(new Integer[]{2, 3, 4, 5});
                ArrayList longEntries = new ArrayList<>(CollectionUtils.sizeOrDefault(longValues));
                for (Number number : (Iterable<Number>) longValues) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue * 60);
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", NavigatorApplication.instance.getString(2131952106)), longEntries);
                }
                return MapUtils.plus(withShort, longEntries);
            case 24:
                return NavigatorApplication.instance.getString(2131952539);
            case 25:
                return NavigatorApplication.instance.getString(2131952546);
            case 26:
                Iterable percentValues = Lists.of(new Integer[]{});
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(percentValues));
                // Sizes the LinkedHashMap from the source count but never below 16; the map then
                // keeps keys in insertion order, with labels such as "25%" for 25.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map percentMap = new LinkedHashMap<>(initialCapacity);
                for (Number number : (Iterable<Number>) percentValues) {
                    int intValue = number.intValue();
                    percentMap.put(String.valueOf(intValue), intValue + "%");
                }
                return percentMap;
            case 27:
                return new ChoiceOption(17);
            case 28:
                AppSettings.Companion playButtonMap = AppSettings.companion;
                // Case 28 sets ResizeMode to an empty string and ResizeZoom to 110 in one map, so
                // both values go through a single applyValues call with false as its second
                // argument.
                N4.d_2 resizeMode = new N4.d_2<>(AppSettings.ResizeMode, "");
                Integer zoom = 110;
                Map settings = MapUtils.mapOf(resizeMode, new N4.d_2<>(AppSettings.ResizeZoom, zoom));
                playButtonMap.getClass();
                AppSettings.Companion.applyValues(settings, false);
                // The callback runs after the settings are written, so it sees the new values;
                // with no pending callback the values are still written and nothing else happens.
                Z4.a_2<Unit> supplier = screenState.pendingCallback;
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
            default:
                return NavigatorApplication.instance.getString(2131952546);
        }
    }
}
