/*
 * Produces values for settings screens by picking one of 30 branches with the kind number fixed
 * when the object is built: branches 0 to 28 each have their own code, and every other number uses
 * the default branch. Depending on the branch, the result is a fixed integer, a label read from
 * the application context's string resources, a Boolean derived from ScreenState flags, or a map
 * from stored setting values to display labels. A few branches instead have side effects on shared
 * static state and return Unit: releasing VlcPlayer.libVlc, copying DealerMode into
 * Scheduler.ready, and validating DealerCode. The branch never changes after construction, so each
 * instance always gives the same kind of result.
 */
package app.settings2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.catalog.Scheduler;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import kotlin.collections.IntIterator;
import app.collections.MapUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.options.ChoiceOption;
import app.ranges.IntProgression;
import app.ranges.IntProgressionIterator;
import app.ranges.IntRange;
import app.settings.DialogUtils;
import app.util.MathUtils;
import player.VlcPlayer;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import org.videolan.libvlc.LibVLC;

/**
 * A single class serves many setting entries: instances differ only in kind, and all work happens
 * in b.
 */
public final class DecoderOptionsFactory implements Z4.l_2 {
    /**
     * Selects the switch branch in b. Values 0 to 28 have their own branch, and any other value,
     * including a negative one, reaches the default map of "0" to "20".
     */
    public final int kind;

    public DecoderOptionsFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to ScreenState before the switch, so an object of another type throws
     * ClassCastException even for branches that never read it.
     */
    @Override
    public final Object b(Object obj) {
        int selected = this.kind;
        ScreenState screenState = (ScreenState) obj;
        switch (selected) {
            case 0:
                return 1723;
            case 1:
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.Performance);
            case 2:
                Context context2 = NavigatorApplication.instance;
                // Keys are the values stored for the setting and the values are localized labels;
                // labels are read again on every call rather than cached.
                N4.d_2<String, String> pair = new N4.d_2<>("prepend", (context2 != null ? context2 : null).getString(R.string.Force));
                Context context3 = NavigatorApplication.instance;
                N4.d_2<String, String> pair2 = new N4.d_2<>("mix", (context3 != null ? context3 : null).getString(R.string.Mix));
                Context context4 = NavigatorApplication.instance;
                return MapUtils.mapOf(pair, pair2, new N4.d_2<>("append", (context4 != null ? context4 : null).getString(R.string.Fallback)));
            case 3:
                return "18+";
            case 4:
                // True only when debug is off and the menu is shown. For example,
                // debugEnabled=false with showMenu=true gives true, while debugEnabled=true always
                // gives false.
                return Boolean.valueOf(!screenState.debugEnabled && screenState.showMenu);
            case 5:
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                return context5.getString(R.string.Review);
            case 6:
                Context context6 = NavigatorApplication.instance;
                // Keys are the strings "1" to "4", not integers, so callers comparing stored
                // values must compare them as strings.
                N4.d_2<String, String> pair3 = new N4.d_2<>("1", (context6 != null ? context6 : null).getString(R.string.off));
                Context context7 = NavigatorApplication.instance;
                N4.d_2<String, String> pair4 = new N4.d_2<>("2", (context7 != null ? context7 : null).getString(R.string.fast));
                Context context8 = NavigatorApplication.instance;
                N4.d_2<String, String> pair5 = new N4.d_2<>("3", (context8 != null ? context8 : null).getString(2131952443));
                Context context9 = NavigatorApplication.instance;
                return MapUtils.mapOf(pair3, pair4, pair5, new N4.d_2<>("4", (context9 != null ? context9 : null).getString(R.string.full)));
            case 7:
                // Releases the shared LibVLC instance and then clears the static field, so later
                // readers see null. A second call finds null and only clears the field again.
                LibVLC libVlc = VlcPlayer.libVlc;
                if (libVlc != null) {
                    libVlc.release();
                }
                VlcPlayer.libVlc = null;
                return Unit.INSTANCE;
            case 8:
                // True only when the HUD is hidden and no playlist backup exists; either flag
                // being set gives false.
                return Boolean.valueOf(!screenState.showHud && !screenState.hasPlaylistBackup);
            case 9:
                Context context10 = NavigatorApplication.instance;
                if (context10 == null) {
                    context10 = null;
                }
                return context10.getString(R.string.software) + " (AmLogic)";
            case 10:
                // Each entry's value carries a string resource id in its k field. An id of 0 means
                // "no label" and yields an empty string instead of a resource lookup that would
                // fail.
                Map options = AppSettings.Companion.codecsByName();
                ArrayList arrayList = new ArrayList(options.size());
                for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                    Object obj2 = entry.getKey();
                    int intValue = ((Number) ((N4.d_2) entry.getValue()).k).intValue();
                    String str = "";
                    if (intValue != 0) {
                        Context context11 = NavigatorApplication.instance;
                        str = (context11 != null ? context11 : null).getString(intValue);
                    }
                    arrayList.add(new N4.d_2(obj2, str));
                }
                // Keeps every codec except the one keyed "soft_vlc", and keeps that one only when
                // VlcPlayer.isSoftVlcAvailable() reports it as usable.
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if ((!Intrinsics.areEqual(((N4.d_2) next).j, "soft_vlc") || VlcPlayer.isSoftVlcAvailable()) && true) {
                        arrayList2.add(next);
                    }
                }
                // The filtered pairs are converted back to a map with the same keys and resolved
                // labels.
                return MapUtils.toMap(arrayList2);
            case 11:
                Context context12 = NavigatorApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                return context12.getString(R.string.display);
            case 12:
                Context context13 = NavigatorApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                return context13.getString(R.string.fast_forward);
            case 13:
                // True exactly when showHud is false.
                return Boolean.valueOf(!screenState.showHud);
            case 14:
                Context context14 = NavigatorApplication.instance;
                if (context14 == null) {
                    context14 = null;
                }
                return context14.getString(R.string.data);
            case 15:
                return 283;
            case 16:
                return 1076;
            case 17:
                Context context15 = NavigatorApplication.instance;
                if (context15 == null) {
                    context15 = null;
                }
                return context15.getString(R.string.balance_x);
            case 18:
                Context context16 = NavigatorApplication.instance;
                N4.d_2<String, String> pair6 = new N4.d_2<>("-1", (context16 != null ? context16 : null).getString(R.string.off));
                Context context17 = NavigatorApplication.instance;
                N4.d_2<String, String> pair7 = new N4.d_2<>("0", (context17 != null ? context17 : null).getString(R.string.auto));
                Context context18 = NavigatorApplication.instance;
                return MapUtils.mapOf(pair6, pair7, new N4.d_2<>("1", (context18 != null ? context18 : null).getString(R.string.on)));
            case 19:
                Context context19 = NavigatorApplication.instance;
                if (context19 == null) {
                    context19 = null;
                }
                return context19.getString(2131952381);
            case 20:
                return new ChoiceOption(72);
            case 21:
                // Copies the persisted DealerMode flag into the static Scheduler.ready, so that
                // flag reflects the setting only after this branch has run.
                Scheduler.ready = AppSettings.DealerMode.getBoolean(true);
                return Unit.INSTANCE;
            case 22:
                AppSettings appSettings = AppSettings.DealerCode;
                String code = appSettings.getString(true);
                // Keeps the code only if it is non-null, exactly four characters long and accepted
                // by MathUtils.isNumeric. For example, "123" fails the length test, so the setting
                // is reset to its default and a message is shown on the screen's activity.
                if (code == null || code.length() != 4 || !MathUtils.isNumeric(code)) {
                    AppSettings.Companion.set(AppSettings.companion, appSettings, appSettings.defaultValue());
                    DialogUtils.showMessage(screenState.activity, "Code invalid, cleared", null);
                }
                return Unit.INSTANCE;
            case 23:
                Context context20 = NavigatorApplication.instance;
                if (context20 == null) {
                    context20 = null;
                }
                // Appends char 8230, the horizontal ellipsis "…", to the localized label.
                return context20.getString(R.string.Sound) + (char) 8230;
            case 24:
                return 244;
            case 25:
                return 582;
            case 26:
                Context context21 = NavigatorApplication.instance;
                if (context21 == null) {
                    context21 = null;
                }
                return context21.getString(R.string.hardware);
            case 27:
                // Steps from -1 up to 20 by 1, so -1 and 0 come before the plain numbers.
                IntProgression intRange = new IntRange(-1, 20, 1);
                // The capacity is sized from the range length but never drops below 16.
                int collectionSizeOrInitialCapacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(intRange));
                if (collectionSizeOrInitialCapacity < 16) {
                    collectionSizeOrInitialCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(collectionSizeOrInitialCapacity);
                Iterator iterator = intRange.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    int intValue2 = ((IntIterator) iterator).nextInt();
                    N4.d_2 entryPair;
                    // -1 is labelled with the "auto" string and 0 with the "off" string. Any other
                    // number is its own label, e.g. 5 gives "5" → "5".
                    if (intValue2 == -1) {
                        String key = "-1";
                        Context context22 = NavigatorApplication.instance;
                        String value = (context22 != null ? context22 : null).getString(R.string.auto);
                        entryPair = new N4.d_2<>(key, value);
                    } else if (intValue2 != 0) {
                        entryPair = new N4.d_2<>(String.valueOf(intValue2), String.valueOf(intValue2));
                    } else {
                        String key2 = "0";
                        Context context23 = NavigatorApplication.instance;
                        String value2 = (context23 != null ? context23 : null).getString(R.string.off);
                        entryPair = new N4.d_2<>(key2, value2);
                    }
                    // The j field becomes the map key and the k field its label; LinkedHashMap
                    // keeps the range order for display.
                    linkedHashMap.put(entryPair.j, entryPair.k);
                }
                return linkedHashMap;
            case 28:
                return 1195;
            default:
                // The fallback for any kind without its own branch: keys and labels are the same
                // strings, "0" through "20", in ascending insertion order.
                IntProgression intRange2 = new IntRange(0, 20, 1);
                int collectionSizeOrInitialCapacity2 = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(intRange2));
                if (collectionSizeOrInitialCapacity2 < 16) {
                    collectionSizeOrInitialCapacity2 = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(collectionSizeOrInitialCapacity2);
                Iterator iterator2 = intRange2.iterator();
                while (((IntProgressionIterator) iterator2).hasNext) {
                    int next3 = ((IntIterator) iterator2).nextInt();
                    linkedHashMap2.put(String.valueOf(next3), String.valueOf(next3));
                }
                return linkedHashMap2;
        }
    }
}
