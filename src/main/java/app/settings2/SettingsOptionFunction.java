/*
 * Supplies values for settings rows by int kind. The values are localized labels, fixed ints,
 * boolean predicates over a ScreenState, and insertion-ordered maps from String key to display
 * text. Other kinds run actions: they open dialogs or call ChildModeGuard.enforce and return Unit.
 * Kind 13 assembles the EPG status text from the session live data, EpgLoader.readVersion and a
 * stored check time. Kinds that never touch the argument accept null; kind 20 casts it to List and
 * the rest cast it to ScreenState.
 */
package app.settings2;

import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;
import app.catalog.EpgLoader;
import app.catalog.Scheduler;
import app.options.ChoiceOption;
import app.settings.TimeFormatter;
import app.tasks.PickerDialog;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SettingsOptionFunction implements Z4.l_2 {
    /**
     * Fixed at construction; selects the branch of b.
     */
    public final int kind;

    public SettingsOptionFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object b(Object object) {
        // Lower bound on each LinkedHashMap's initial capacity: a smaller computed capacity is
        // raised to 16.
        int n = 16;
        // Shared default for kinds 14 and 22, which set it true on their passing paths.
        boolean result = false;
        switch (this.kind) {
            case 0:
                return NavigatorApplication.instance.getString(2131952340);
            case 1:
                return NavigatorApplication.instance.getString(2131952496);
            case 2: {
                // Sixteen values, 0 to 150 in steps of 10. Each maps its decimal string to itself
                // plus "%", e.g. "30" → "30%", kept in list order.
                Iterable<Integer> percents = CollectionsKt.listOf(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90,
                        100, 110, 120, 130, 140, 150});
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(percents, 10));
                Map<String, String> map = new LinkedHashMap<>(capacity >= 16 ? capacity : n);
                for (Number number : percents) {
                    int intValue = number.intValue();
                    map.put(String.valueOf(intValue), intValue + "%");
                }
                return map;
            }
            case 3:
                return NavigatorApplication.instance.getString(2131951813);
            case 4:
                return new ChoiceOption(68);
            case 5:
                return NavigatorApplication.instance.getString(2131952221);
            case 6: {
                // "-1" comes first because plus copies this map before adding the others; it shows
                // a localized label instead of a day count.
                Map<String, String> map = Collections.singletonMap("-1",
                        NavigatorApplication.instance.getString(2131951677));
                // IntRange is inclusive, so 1 to 21 gives 21 day entries and 22 in all, e.g. "7" →
                // "7 " plus the localized unit.
                IntProgression range = new IntRange(1, 21);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(range, 10));
                Map<String, String> map1 = new LinkedHashMap<>(capacity >= 16 ? capacity : n);
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int days = iterator.nextInt();
                    String key = String.valueOf(days);
                    map1.put(key, days + " " + NavigatorApplication.instance.getString(2131951966));
                }
                return MapsKt.plus(map, map1);
            }
            case 7:
                return new ChoiceOption(56);
            case 8:
                return NavigatorApplication.instance.getString(2131951932);
            case 9:
                return 440;
            case 10: {
                // Inclusive range: 22 hour entries, keys "1" to "22".
                IntProgression hours = new IntRange(1, 22);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(hours, 10));
                Map<String, String> map = new LinkedHashMap<>(capacity >= 16 ? capacity : n);
                IntIterator iterator = hours.iterator();
                while (iterator.hasNext()) {
                    int hour = iterator.nextInt();
                    String key = String.valueOf(hour);
                    map.put(key, hour + " " + NavigatorApplication.instance.getString(2131952106));
                }
                // whole days are stored as hour counts
                IntProgression days = new IntRange(1, 7);
                ArrayList<Pair<String, String>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
                IntIterator iterator1 = days.iterator();
                while (iterator1.hasNext()) {
                    int day = iterator1.nextInt();
                    // Day 3 becomes key "72". Hour keys end at 22 and day keys start at 24, so
                    // plus never overwrites an hour entry, giving 29 entries.
                    String key = String.valueOf(day * 24);
                    list.add(new Pair<>(key, day + " " + NavigatorApplication.instance.getString(2131951966)));
                }
                return MapsKt.plus(map, list);
            }
            case 11:
                return 1264;
            case 12:
                return !((ScreenState) object).debugEnabled;
            case 13: {
                ScreenState state = (ScreenState) object;
                String s;
                // While the session live data holds any value, a loading label with an ellipsis is
                // returned and no version info is read.
                if (AppState.sessionLiveData.getValue() != null) {
                    s = NavigatorApplication.instance.getString(2131952168).concat("\u2026");
                } else {
                    EpgLoader.VersionInfo info = EpgLoader.readVersion();
                    if (info == null) {
                        // With no recorded load, the result is an empty string.
                        s = "";
                    } else {
                        // status of the last EPG load and of the last update check
                        String title = NavigatorApplication.instance.getString(2131952123);
                        String relative = TimeFormatter.formatRelativeDuration(info.timeMillis,
                                state.activity.getResources());
                        String date = TimeFormatter.formatShortDate(info.timeMillis);
                        String clock = TimeFormatter.formatClock(info.timeMillis, TimeFormatter.twelveHour);
                        int count = info.minor;
                        // The lines are title, relative age, then date and clock. These are
                        // followed by info.minor with a localized unit and by info.major divided
                        // by 1000 with a K suffix.
                        s = title + "\n" + relative + "\n" + date + "  " + clock + " (" + count + " "
                                + NavigatorApplication.instance.getString(2131952502) + ", " + info.major / 1000
                                + "K)";
                        long lastCheck = AppInitializer.getLong(Scheduler.scanner, "114");
                        long loaded = info.timeMillis;
                        // Strict comparison: the check line is added only when the stored check
                        // time is later than the load time plus daysToMillis(5); an equal value
                        // adds nothing.
                        if (lastCheck > MathUtils.daysToMillis(5) + loaded) {
                            s = s + "\n" + NavigatorApplication.instance.getString(2131952341) + ": "
                                    + TimeFormatter.formatClock(lastCheck, TimeFormatter.twelveHour);
                        }
                    }
                }
                return s;
            }
            case 14: {
                ScreenState state = (ScreenState) object;
                // With debug off and a playlist backup, the result is true only when
                // shouldThrottle is false; any other combination gives true.
                if (!state.debugEnabled && state.hasPlaylistBackup) {
                    if (!NavigatorApplication.instance.shouldThrottle()) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                return result;
            }
            case 15:
                return NavigatorApplication.instance.getString(2131952658).concat(" (xml, xml.gz)");
            case 16:
                EpgSourcesDialog.show((ScreenState) object);
                return Unit.INSTANCE;
            case 17: {
                ScreenState state = (ScreenState) object;
                // True only when showMenu is set and debugEnabled is not.
                return state.showMenu && !state.debugEnabled;
            }
            case 18:
                return NavigatorApplication.instance.getString(2131952341);
            case 19:
                return NavigatorApplication.instance.getString(2131952528);
            case 20:
                // Returns the argument itself after a cast, so a non-List argument throws
                // ClassCastException.
                return (List<?>) object;
            case 21:
                return NavigatorApplication.instance.getString(2131952565);
            case 22: {
                ScreenState state = (ScreenState) object;
                // No network gives true. With network, a playlist backup plus throttling gives
                // false; otherwise the result is true only when showHud is false.
                if (state.hasNetwork) {
                    if (state.hasPlaylistBackup) {
                        if (NavigatorApplication.instance.shouldThrottle()) {
                            return result;
                        }
                    }
                    if (!state.showHud) {
                        result = true;
                    }
                } else {
                    result = true;
                }
                return result;
            }
            case 23:
                return NavigatorApplication.instance.getString(2131952528);
            case 24: {
                ScreenState state = (ScreenState) object;
                // PickerDialog gets the state's pending callback and two nulls, and is shown
                // through showWithRestriction on the state's activity.
                new PickerDialog(state.pendingCallback, null, null).showWithRestriction(state.activity);
                return Unit.INSTANCE;
            }
            case 25:
                return new ChoiceOption(15);
            case 26:
                // True when findChannel returns null for the current
                // PrefDefinitions.staticFavChannels value.
                return ChannelRepository.findChannel(Scheduler.loader, PrefDefinitions.staticFavChannels.getValue()) == null;
            case 27:
                return 1677;
            case 28:
                // Runs ChildModeGuard.enforce on the state's activity and returns Unit, so the
                // caller gets no data.
                ChildModeGuard.enforce(((ScreenState) object).activity);
                return Unit.INSTANCE;
            default:
                return NavigatorApplication.instance.getString(2131951812);
        }
    }
}
