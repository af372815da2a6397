/*
 * Acts as one function object whose behavior is fixed by kind at construction: b(p1) switches on
 * kind, and every branch casts p1 to ScreenState. Any other argument therefore throws
 * ClassCastException, even for kinds that ignore it. Most kinds return label text built from
 * string resources. Kinds 9, 14, 23 and 28 return ordered maps from string keys to display labels.
 * Kinds 1, 3, 6, 11 and 21 perform side effects and return Unit. The remaining kinds return
 * booleans derived from screen or app flags, fresh ChoiceOption objects or fixed ints. Any kind
 * not listed, including negatives, falls to the default label.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import app.options.ChoiceOption;
import app.catalog.CategoryItem;
import app.catalog.Dispatcher;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.catalog.StreamResolver;
import app.dialogs.ProgressDialogHelper;
import app.guide.Category;
import app.net.HttpClient;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.SwitchTask;
import app.settings.TimeFormatter;
import app.defaults.DefaultSupplier;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PrefValueFactory implements Z4.l_2 {
    /**
     * Selects the branch taken in b. It never changes after construction, so one instance always
     * produces the same kind of result.
     */
    public final int kind;

    public PrefValueFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(final Object p1) {
        switch (kind) {
            case 0: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131951827);
            }
            case 1: {
                final ScreenState state = (ScreenState) p1;
                final Activity activity = state.activity;
                final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                // 0 is PackageManager.PERMISSION_GRANTED. If the permission is held, SwitchTask is
                // scheduled with a progress helper. Otherwise a message is shown and the
                // permission is requested with code 1001, which Android reports back to the
                // activity.
                if (activity.checkSelfPermission(permissions[0]) == 0) {
                    final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(state.activity);
                    Scheduler.scheduleDefault(new SwitchTask(progressDialogHelper, 9, state));
                } else {
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131951995), null);
                    activity.requestPermissions(permissions, 1001);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ScreenState state = (ScreenState) p1;
                return new ChoiceOption(39);
            }
            case 3: {
                final ScreenState state = (ScreenState) p1;
                Scheduler.scheduleDelayed(500, new DefaultSupplier(18));
                return Unit.INSTANCE;
            }
            // Kinds 4 and 5 give the same result, and each call creates a new ChoiceOption(55).
            case 4: {
                final ScreenState state = (ScreenState) p1;
                return new ChoiceOption(55);
            }
            case 5: {
                final ScreenState state = (ScreenState) p1;
                return new ChoiceOption(55);
            }
            case 6: {
                final ScreenState state = (ScreenState) p1;
                // Copies the current IconsPrefer setting into the StreamResolver.mode global, so
                // whatever reads that global sees the new value.
                StreamResolver.mode = AppSettings.IconsPrefer.getString(true);
                return Unit.INSTANCE;
            }
            case 7: {
                final ScreenState state = (ScreenState) p1;
                return new ChoiceOption(56);
            }
            case 8: {
                final ScreenState state = (ScreenState) p1;
                final String string = NavigatorApplication.instance.getString(2131952627);
                final String string2 = NavigatorApplication.instance.getString(2131951691);
                // Produces "first (second)" from two resource strings. Kind 22 uses the same
                // shape.
                return StringUtils.concat(string, " (", string2, ")");
            }
            case 9: {
                final ScreenState state = (ScreenState) p1;
                // The "0" entry gets its own resource label, and O4.x_2.g combines it with the
                // per-hour map built below.
                final Map singletonMap = Collections.singletonMap("0",
                        NavigatorApplication.instance.getString(2131952339));
                final f5.d_2 hours = new f5.f_2(1, 23, 1);
                final int capacity = O4.w_2.b(O4.j_2.l(hours));
                // LinkedHashMap's initial capacity is never set below 16. Its insertion order
                // fixes the order in which the labels are listed.
                final int n = (capacity < 16) ? 16 : capacity;
                final Map destination = new LinkedHashMap<>(n);
                final Iterator iterator = hours.iterator();
                while (((f5.e_2) iterator).l) {
                    final int hour = ((O4.s_2) iterator).a();
                    final String key = String.valueOf(hour);
                    final Context context = NavigatorApplication.instance;
                    // For an element 5, this stores the key "5" with the label "-5 " followed by
                    // the resource text.
                    destination.put(key, "-" + hour + " " + context.getString(2131952106));
                }
                return O4.x_2.g(singletonMap, destination);
            }
            case 10: {
                final ScreenState state = (ScreenState) p1;
                // A fixed literal, not a resource, so this label is the same in every locale.
                return "HTTP User-Agent";
            }
            case 11: {
                final ScreenState state = (ScreenState) p1;
                final String userAgent = AppSettings.UserAgent.getString(true);
                // A null setting clears the global agent instead of leaving the previous one in
                // place.
                if (userAgent != null) {
                    HttpClient.userAgent = new app.player.listeners.UrlTask(userAgent, 3);
                } else {
                    HttpClient.userAgent = null;
                }
                return Unit.INSTANCE;
            }
            case 12:
                // True only when the screen has no playlist backup.
                return !((ScreenState) p1).hasPlaylistBackup;
            case 13: {
                final ScreenState state = (ScreenState) p1;
                return 340;
            }
            case 14: {
                final ScreenState state = (ScreenState) p1;
                final f5.f_2 small = new f5.f_2(0, 5, 1);
                final f5.d_2 large = f5.j_2.N(new f5.f_2(10, 300, 1), 5);
                ArrayList list;
                // If small is itself a Collection, O4.n_2.F combines it with large. Otherwise both
                // are appended, small first, into a new ArrayList.
                if ((Object) small instanceof Collection) {
                    list = O4.n_2.F((Collection) (Object) small, large);
                } else {
                    list = new ArrayList<>();
                    O4.m_2.n(list, small);
                    O4.m_2.n(list, large);
                }
                final int capacity = O4.w_2.b(O4.j_2.l(list));
                final int n = (capacity < 16) ? 16 : capacity;
                final Map destination = new LinkedHashMap<>(n);
                for (Number number : (ArrayList<Number>) list) {
                    final int intValue = number.intValue();
                    final String key = String.valueOf(intValue);
                    final Context context = NavigatorApplication.instance;
                    // For a value of 10, this stores the key "10" with the label "10 " followed by
                    // the resource text. A repeated value would overwrite its earlier label but
                    // keep its original position.
                    destination.put(key, intValue + " " + context.getString(2131952502));
                }
                return destination;
            }
            case 15: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131952667);
            }
            case 16: {
                final ScreenState state = (ScreenState) p1;
                boolean visible = false;
                // The && chain short-circuits, so isFeatureG() is called only when the flag is on,
                // there is no playlist backup and debug is off.
                if (AppFlags.isEnabled && !state.hasPlaylistBackup && !state.debugEnabled) {
                    if (!NetworkFlags.isFeatureG()) {
                        visible = true;
                    }
                }
                return visible;
            }
            case 17: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131952343);
            }
            case 18: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131951655);
            }
            case 19:
                // True when the screen's debug mode is off.
                return !((ScreenState) p1).debugEnabled;
            case 20: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131952086);
            }
            case 21: {
                final ScreenState state = (ScreenState) p1;
                // Without folded category counters, clear the stored per-category state
                if (!PrefDefinitions.listFoldCatCounter.getBoolean()) {
                    for (Category category : (List<Category>) ChannelRepository.getCategories(Scheduler.loader,
                            false, true, false, 5)) {
                        final Dispatcher store = Scheduler.filter;
                        CategoryItem override = store.getItem(category);
                        // Items whose folder is already null are skipped. refresh() then runs once
                        // for each item actually cleared, so three folded categories cause three
                        // refreshes.
                        if (override.folder == null) {
                            override = null;
                        }
                        if (override != null) {
                            override.folder = null;
                            store.refresh();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final ScreenState state = (ScreenState) p1;
                final String string = NavigatorApplication.instance.getString(2131951890);
                final String string2 = NavigatorApplication.instance.getString(2131952116);
                return StringUtils.concat(string, " (", string2, ")");
            }
            case 23: {
                final ScreenState state = (ScreenState) p1;
                final f5.d_2 offsets = f5.j_2.N(new f5.f_2(-720, 720, 1), 30);
                final int capacity = O4.w_2.b(O4.j_2.l(offsets));
                final int n = (capacity < 16) ? 16 : capacity;
                final Map destination = new LinkedHashMap<>(n);
                final Iterator iterator = offsets.iterator();
                while (((f5.e_2) iterator).l) {
                    final int offset = ((O4.s_2) iterator).a();
                    final String key = String.valueOf(offset);
                    String label;
                    // The lower bound always holds for an int, so this branch is taken exactly
                    // when the offset is negative. The multiplication is done in long. For
                    // example, -90 becomes formatTimeHms(90000L) with "- " in front, stored under
                    // the key "-90".
                    if (Integer.MIN_VALUE <= offset && offset < 0) {
                        final String duration = TimeFormatter.formatTimeHms(offset * -1000L);
                        label = StringUtils.concat("- ", duration);
                    } else if (offset == 0) {
                        final Context context = NavigatorApplication.instance;
                        label = context.getString(2131952339);
                    } else {
                        // A positive offset such as 30 becomes formatTimeHms(30000L) with "+ " in
                        // front.
                        final String duration = TimeFormatter.formatTimeHms(offset * 1000L);
                        label = StringUtils.concat("+ ", duration);
                    }
                    destination.put(key, label);
                }
                return destination;
            }
            case 24: {
                final ScreenState state = (ScreenState) p1;
                return "\u2302 ".concat(NavigatorApplication.instance.getString(2131951792));
            }
            case 25: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131951822);
            }
            case 26: {
                final ScreenState state = (ScreenState) p1;
                return 1566;
            }
            case 27: {
                final ScreenState state = (ScreenState) p1;
                return NavigatorApplication.instance.getString(2131951823);
            }
            case 28: {
                final ScreenState state = (ScreenState) p1;
                // These are seventeen fixed values, 20 to 100 in steps of 5, kept in this order by
                // the LinkedHashMap. For example, 35 maps the key "35" to the label "35%".
                final Iterable percents = O4.i_2.g(new Integer[]{20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80,
                        85, 90, 95, 100});
                final int capacity = O4.w_2.b(O4.j_2.l(percents));
                final int n = (capacity < 16) ? 16 : capacity;
                final Map destination = new LinkedHashMap<>(n);
                for (Number number : (Iterable<Number>) percents) {
                    final int intValue = number.intValue();
                    destination.put(String.valueOf(intValue), intValue + "%");
                }
                return destination;
            }
            default: {
                final ScreenState state = (ScreenState) p1;
                // Any unmatched kind returns this resource label.
                return NavigatorApplication.instance.getString(2131952516);
            }
        }
    }
}
