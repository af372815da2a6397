/*
 * A single function object whose integer id, fixed at construction, picks one branch of b. The
 * menu classes create it with different ids and pass it as one of a PreferenceItem's arguments.
 * Every branch casts its argument to ScreenState, so any other argument type throws
 * ClassCastException. Most branches return a localized string or a constant, and some build option
 * collections. Ids 1 and 9 instead run a side effect and return Unit.INSTANCE, while ids 26, 28
 * and every id outside 0 to 28 share one result.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.catalog.ProfileManager;
import player.VlcSupport;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import app.options.ChoiceOption;

public final class SettingLabelProvider implements Z4.l_2 {
    /**
     * Chooses the switch branch in b and never changes after construction.
     */
    public final int id;

    public SettingLabelProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object b(Object obj) {
        String value;
        // Strings are read from NavigatorApplication.instance on each call, so nothing is captured
        // when the provider is created.
        switch (this.id) {
            case 0:
                ScreenState state = (ScreenState) obj;
                return new ChoiceOption(16);

            case 1:
                Activity activity = ((ScreenState) obj).activity;
                // Calls refreshAsync on the application component and returns Unit, which gives
                // the caller no value to display.
                NavigatorApplication.AppAccess.getComponent().refreshAsync();
                return Unit.INSTANCE;

            case 2:
                ScreenState state2 = (ScreenState) obj;
                Context context = NavigatorApplication.instance;
                return context.getString(R.string.build_version);

            case 3:
                ScreenState state3 = (ScreenState) obj;
                Context context2 = NavigatorApplication.instance;
                return context2.getString(R.string.venezuelan_epg);

            case 4:
                ScreenState state4 = (ScreenState) obj;
                Context context3 = NavigatorApplication.instance;
                return context3.getString(R.string.reset_notes);

            case 5:
                ScreenState state5 = (ScreenState) obj;
                // Turns each entry of pipCodecLabels into a key and label pair. A resource id of 0
                // gives an empty label, and any other id is looked up as a string, so an entry
                // mapped to 0 still appears, just without text.
                Map<Object, Number> labels = (Map<Object, Number>) AppSettings.pipCodecLabels.getValue();
                // Presized to the map's entry count, because exactly one pair is added per entry.
                ArrayList<N4.d_2> newList = new ArrayList<>(labels.size());
                Iterator<Map.Entry<Object, Number>> it2 = labels.entrySet().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Map.Entry<Object, Number> next = it2.next();
                    Object key = next.getKey();
                    int intValue = next.getValue().intValue();
                    if (intValue == 0) {
                        value = "";
                    } else {
                        Context context4 = NavigatorApplication.instance;
                        if (context4 == null) {
                            context4 = null;
                        }
                        value = context4.getString(intValue);
                    }
                    newList.add(new N4.d_2(key, value));
                }

                // The VLC entry is only offered when VLC is available
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : newList) {
                    Object it = obj2;
                    if (!Intrinsics.areEqual(((N4.d_2) it).j, "soft_vlc") || VlcSupport.isAvailable()) {
                        arrayList.add(obj2);
                    }
                }
                return O4.x_2.k(arrayList);

            case 6:
                ScreenState state6 = (ScreenState) obj;
                Context context5 = NavigatorApplication.instance;
                return context5.getString(R.string.contact_telegram);

            case 7:
                ScreenState state7 = (ScreenState) obj;
                Context context6 = NavigatorApplication.instance;
                return context6.getString(R.string.contact_whatsapp);

            // Several branches return boxed Integers rather than strings, so callers of b must not
            // assume a String result.
            case 8:
                ScreenState state8 = (ScreenState) obj;
                return 14;

            case 9:
                ScreenState state9 = (ScreenState) obj;
                Activity activity2 = state9.activity;
                // Passes whatever pendingCallback holds at the moment of the call, which is null
                // if nothing has assigned it on this ScreenState.
                ProfileManager.showProfileManager(state9.pendingCallback, activity2);
                return Unit.INSTANCE;

            case 10:
                ScreenState state10 = (ScreenState) obj;
                Context context7 = NavigatorApplication.instance;
                return context7.getString(R.string.backup_days);

            case 11:
                ScreenState state11 = (ScreenState) obj;
                // Builds the size choices in two maps. The first has a single "0" key for the
                // unlimited label. The second has one entry per size in ascending insertion order;
                // for example, 150 becomes key "150" with value "150 Mb".
                Map<String, String> map1 = Collections.singletonMap("0", NavigatorApplication.instance.getString(R.string.unlimited));

                Iterable<? extends Number> integers = O4.i_2.g(new Integer[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200});

                // Sizes the LinkedHashMap from the input, never below 16, which is the HashMap
                // default.
                int capacity = O4.w_2.b(O4.j_2.l(integers));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map destination = new LinkedHashMap(capacity);

                for (Number number : integers) {
                    destination.put(String.valueOf(number.intValue()), number + " Mb");
                }
                return O4.x_2.g(map1, destination);

            case 12:
                ScreenState state12 = (ScreenState) obj;
                return new ChoiceOption(15);

            case 13:
                ScreenState state13 = (ScreenState) obj;
                return 1164;

            case 14:
                ScreenState state14 = (ScreenState) obj;
                Context context8 = NavigatorApplication.instance;
                return context8.getString(R.string.replace_text);

            case 15:
                ScreenState state15 = (ScreenState) obj;
                Context context9 = NavigatorApplication.instance;
                return context9.getString(R.string.replace_text);

            case 16:
                ScreenState state16 = (ScreenState) obj;
                Context context10 = NavigatorApplication.instance;
                return context10.getString(R.string.add_remove_text);

            case 17:
                ScreenState state17 = (ScreenState) obj;
                Context context11 = NavigatorApplication.instance;
                return context11.getString(R.string.remove_duplicates);

            case 18:
                ScreenState state18 = (ScreenState) obj;
                Context context12 = NavigatorApplication.instance;
                return context12.getString(R.string.quick_start_cache);

            case 19:
                ScreenState state19 = (ScreenState) obj;
                return 1511;

            case 20:
                ScreenState state20 = (ScreenState) obj;
                Context context13 = NavigatorApplication.instance;
                return context13.getString(R.string.ignore_parenthesis);

            case 21:
                ScreenState state21 = (ScreenState) obj;
                return 531;

            case 22:
                ScreenState state22 = (ScreenState) obj;
                return "\uD83C\uDD97 OK";

            case 23:
                ScreenState state23 = (ScreenState) obj;
                return new ChoiceOption(47);

            case 24:
                ScreenState state24 = (ScreenState) obj;
                return new ChoiceOption(47);

            case 25:
                ScreenState state25 = (ScreenState) obj;
                return "\u25B3 ChUp / Prog+";

            case 26:
                // Ids 26, 28 and the default branch all delegate to
                // ActionMenuBuilder.getPlayerActions with the same state. Any unlisted id,
                // negative ones included, therefore returns that call's result instead of failing.
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);

            case 27:
                ScreenState state26 = (ScreenState) obj;
                return new ChoiceOption(47);

            case 28:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);

            default:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
        }
    }
}
