/*
 * Supplies small values for settings screens from one class. The int given to the constructor
 * picks a branch of b(Object). Each branch returns one of these: a fixed label, a localized string
 * looked up through NavigatorApplication.instance, the player action list for a ScreenState, a new
 * ChoiceOption, an ordered option map, a boolean restriction check, or the Unit result of opening
 * a PIN dialog. PlayButtonLayout creates one instance per slot, for example kind 3 to label a
 * button and kind 1 for its action list. Only kinds 1, 5, 8, 11 and 28 read the argument, all as a
 * ScreenState.
 */
package app.settings2;

import app.dialogs.MenuAction;
import kotlin.Unit;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import app.collections.Lists;
import app.collections.MapUtils;
import app.options.ChoiceOption;
import app.text.StringUtils;
import app.catalog.ParentalControl;
import studio.daldefen.ottnavigator.NavigatorApplication;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButtonFactory implements Z4.l_2 {
    /**
     * Fixed at construction and read on every call to b; any value outside 0 to 28, negatives
     * included, reaches the default branch.
     */
    public final int kind;

    public ButtonFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Object obj) {
        String str;
        // Each localized branch copies NavigatorApplication.instance into this variable only when
        // it is non-null, so with no instance the following getString call throws
        // NullPointerException.
        Context context = null;
        switch (kind) {
            case 0:
                return "\ud83d\udd09 VOL-";
            case 1:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 2:
                return new ChoiceOption(47);
            case 3:
                return "\u2190 Left";
            case 4:
                return "\ud83d\udd0e Search";
            case 5:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 6:
                return new ChoiceOption(47);
            case 7:
                return "\ud83d\udd07 Mute";
            case 8:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 9:
                Context context3 = NavigatorApplication.instance;
                if (context3 != null) {
                    context = context3;
                }
                return context.getString(2131951883);
            case 10:
                AppSettings appSettings = AppSettings.ChannelRestrictCode;
                String p = appSettings.getString(true);
                // Picks one of two strings: an unset code (null) or one equal to the setting's
                // default value gives the first, and any other stored code gives the second.
                if (p == null || p.equals(appSettings.defaultValue())) {
                    Context context4 = NavigatorApplication.instance;
                    if (context4 != null) {
                        context = context4;
                    }
                    str = context.getString(2131952339);
                } else {
                    Context context5 = NavigatorApplication.instance;
                    if (context5 != null) {
                        context = context5;
                    }
                    str = context.getString(2131952684);
                }
                return str;
            case 11:
                // A null argument throws NullPointerException when activity is read.
                ScreenState screenState = (ScreenState) obj;
                ParentalControl parentalControl = ParentalControl.INSTANCE;
                Activity activity = screenState.activity;
                Z4.a_2 supplier = screenState.pendingCallback;
                String str2 = (String) ParentalControl.pinCode.getValue();
                // When no PIN is stored, or the stored PIN equals the pinTimer value, the dialog
                // opens directly with the pending callback. Otherwise the user is prompted first
                // and the callback runs only through the wrapping MenuAction.
                if (str2 == null || str2.equals((String) ParentalControl.pinTimer.getValue())) {
                    ParentalControl.showPinDialog(1, supplier, activity);
                    // Unit.INSTANCE is the result of the branches that act rather than produce a
                    // value.
                    return Unit.INSTANCE;
                }
                ParentalControl.promptPin(activity, 2, false, new MenuAction(3, supplier, activity));
                return Unit.INSTANCE;
            case 12:
                return 773;
            case 13:
                Context context7 = NavigatorApplication.instance;
                if (context7 != null) {
                    context = context7;
                }
                return context.getString(2131952171);
            case 14:
                Context context8 = NavigatorApplication.instance;
                if (context8 != null) {
                    context = context8;
                }
                return context.getString(2131952483);
            case 15:
                Context context9 = NavigatorApplication.instance;
                if (context9 != null) {
                    context = context9;
                }
                return context.getString(2131952170);
            case 16:
                ParentalControl parentalControl2 = ParentalControl.INSTANCE;
                // The && stops early, so RestrictSettings is read only when a channel restriction
                // is active, and the result is true only when both checks hold.
                return ParentalControl.isChannelRestricted() && AppSettings.RestrictSettings.getBoolean(true);
            case 17:
                Context context10 = NavigatorApplication.instance;
                if (context10 != null) {
                    context = context10;
                }
                return context.getString(2131952093);
            case 18:
                Context context11 = NavigatorApplication.instance;
                if (context11 != null) {
                    context = context11;
                }
                return context.getString(2131951903);
            case 19:
                Context context12 = NavigatorApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                // Joins two localized strings with ": " between them, giving "A: B" for strings A
                // and B.
                str = context12.getString(2131952508);
                Context context13 = NavigatorApplication.instance;
                if (context13 != null) {
                    context = context13;
                }
                return StringUtils.concat(str, ": ", context.getString(2131952594));
            case 20:
                // Key and value are the same decimal text, so 20 becomes the entry "20" -> "20".
                // The LinkedHashMap keeps the nine entries in list order, and its initial capacity
                // is never below 16.
                Iterable<Number> of = Lists.of(new Integer[]{5, 10, 20, 30, 40, 50, 100, 200, 500});
                int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(of));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Number number : of) {
                    int intValue = number.intValue();
                    linkedHashMap.put(String.valueOf(intValue), String.valueOf(intValue));
                }
                return linkedHashMap;
            case 21:
                Context context14 = NavigatorApplication.instance;
                if (context14 != null) {
                    context = context14;
                }
                return context.getString(2131952472);
            case 22:
                Context context15 = NavigatorApplication.instance;
                if (context15 != null) {
                    context = context15;
                }
                return context.getString(2131952648);
            case 23:
                Context context16 = NavigatorApplication.instance;
                if (context16 != null) {
                    context = context16;
                }
                return context.getString(2131952610);
            case 24:
                AppSettings.companion.getClass();
                // Each value is read as a string resource id. An id of 0 gives an empty label with
                // no lookup, and any other id is resolved through the application context. The key
                // is kept, and the resulting pairs are turned into a map.
                Map<Object, Object> map = (Map) AppSettings.pipCodecLabels.getValue();
                ArrayList arrayList = new ArrayList(map.size());
                for (Map.Entry<Object, Object> entry : map.entrySet()) {
                    Object key = entry.getKey();
                    int intValue = ((Number) entry.getValue()).intValue();
                    if (intValue == 0) {
                        str = "";
                    } else {
                        Context context17 = NavigatorApplication.instance;
                        if (context17 == null) {
                            context17 = null;
                        }
                        str = context17.getString(intValue);
                    }
                    arrayList.add(new N4.d_2(key, str));
                }
                return MapUtils.toMap(arrayList);
            case 25:
                // Eleven levels, 50 to 95 in steps of 5 plus 99. Each key is the bare number and
                // its value adds a percent sign, so 75 becomes "75" -> "75%".
                Iterable<Number> of2 = Lists.of(new Integer[]{50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 99});
                int capacity2 = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(of2));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 < 16 ? 16 : capacity2);
                for (Number number2 : of2) {
                    int intValue = number2.intValue();
                    linkedHashMap2.put(String.valueOf(intValue), intValue + "%");
                }
                return linkedHashMap2;
            case 26:
                Context context18 = NavigatorApplication.instance;
                if (context18 != null) {
                    context = context18;
                }
                return context.getString(2131951978);
            case 27:
                Context context19 = NavigatorApplication.instance;
                if (context19 != null) {
                    context = context19;
                }
                return context.getString(2131952544);
            case 28:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            default:
                // Every constructor value not listed above ends here, including negatives.
                return new ChoiceOption(49);
        }
    }
}
