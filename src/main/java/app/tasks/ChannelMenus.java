/*
 * Builds and shows action popups for a channel or category item: a channel menu, an item menu that
 * varies with the category type, and a menu for choosing an update frequency. A restriction check
 * can also put a PIN prompt in front of one menu action. Each popup entry gets a callback object
 * that captures the activity, the item and the caller's onCancel or onSelect callbacks, and the
 * popup is shown only after all its entries are added. The item menu also reads and fills the
 * shared ChildModeGuard.cached flag.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;

import app.tasks.ActivityItemTask;
import app.tasks.ChannelAction;
import app.actions.DispatchTask2;
import app.tasks.ActivityItemTask;
import app.actions.SettingsSupplier;
import app.catalog.AppInitializer;
import app.catalog.ChildModeGuard;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.channels.ChannelSettingTask;
import app.defaults.ChannelCategory;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.VirtualCategory;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.ViewConfig;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.prefs.ChannelSource;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChannelMenus {

    /**
     * The header holds the item's name, and entries are added only when their settings allow.
     * Bookmark editing needs Favorite >= 0, parental hiding needs active channel restriction and a
     * non-special item type, and changing the parental code needs a child code to be set.
     */
    public static void showMainMenu(final Z4.a_2 onCancel, final Z4.l_2 onSelect, final Activity activity, final Category item) {
        final ActionPopup popup = new ActionPopup(4, new MenuAction(item, activity, onCancel, onSelect, 1), NavigatorApplication.instance.getString(R.string.popup_channel), false);
        ActionPopup.addMessage(popup, item.name, null, 2);

        // Each of these two wrappers is created once and passed to several entries, so all those
        // entries share the same instance.
        final N4.f_2 bookmarked = new N4.f_2<>(new ChannelAction(item, 0));
        final N4.f_2 hasTz = new N4.f_2<>(new ChannelAction(item, 1));
        final ItemsMenuTask addResult = new ItemsMenuTask(item, activity, onCancel, onSelect, 2);

        // The long setting is cast to int before the check, so only a non-negative value shows the
        // bookmark entry.
        if ((int) AppSettings.Favorite.getLong(true) >= 0) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.bookmark_edit), null, null, false, true, new ChoiceOption(99), null, null, null, null, null, false, null, null, null, false, new MenuAction2(activity, addResult, bookmarked, onCancel, 0), 65486);
        }
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.item_edit_name), null, null, false, true, null, 447, null, null, null, null, false, null, null, null, false, new ActivityAction(activity, addResult, hasTz, onCancel, 1), 65454);
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.item_edit_alt_names), null, null, false, true, null, 593, null, null, null, null, false, null, null, null, false, new ChannelAction2(addResult, bookmarked, onCancel, activity, item), 65454);
        // Special category types never get the parental-hide entry here, even when restriction is
        // on.
        if (ParentalControl.isChannelRestricted() && !item.type.isSpecial()) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.parental_hide_prompt), null, null, false, true, null, 776, null, null, null, null, false, null, null, null, false, new ActivityAction(activity, addResult, bookmarked, onCancel, 2), 65454);
        }
        // This entry appears only when a child code already exists, because there must be a code
        // to change.
        if (!AppSettings.ChildCode.isEmpty()) {
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.parental_prompt_change), null, null, false, true, null, 1677, null, null, null, null, false, null, null, null, false, new MenuAction2(activity, addResult, bookmarked, onCancel, 1), 65454);
        }
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.item_preview), null, null, false, true, null, 932, null, null, null, null, false, null, null, null, false, new ActivityAction(addResult, activity, onCancel, bookmarked, 3), 65454);
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.see_recommend), null, null, false, true, null, 1040, null, null, null, null, false, null, null, null, false, new ActionTask3(addResult, activity, bookmarked, 0), 65454);
        // The localized title is followed by a literal " (TZ)" suffix.
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.tz_menu_title) + " (TZ)", null, null, false, true, null, 2387, null, null, null, null, false, null, null, null, false, new ChannelSettingTask(activity, item, addResult, bookmarked, 1), 65454);
        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(R.string.item_url_debug), null, null, false, true, new ChoiceOption(67), null, null, null, null, null, false, null, null, null, false, new ActivityAction(addResult, activity, onCancel, hasTz, 0), 65486);
        // The popup is shown only after every conditional entry has been added, so the order of
        // the calls above sets the order of the entries.
        popup.show(activity);
    }

    /**
     * Runs the mode-0 menu action at once, or only after a parental PIN prompt when restriction
     * demands it.
     */
    public static void showRestrictPrompt(final Z4.a_2 onCancel, final Z4.l_2 onSelect, final Activity activity, final Category item) {
        // Virtual categories return here without running any action or showing any prompt.
        if (item instanceof VirtualCategory) {
            return;
        }
        final MenuAction action = new MenuAction(item, activity, onCancel, onSelect, 0);
        // The PIN is required only when all three hold: restrict-edit is on, the app reports
        // throttling, and isRestrictExpired(2) is true. For example, with restrict-edit off the
        // action runs at once, whatever the other two return.
        if (!AppSettings.ChannelRestrictEdit.getBoolean(true) || !NavigatorApplication.instance.shouldThrottle() || !ParentalControl.isRestrictExpired(2)) {
            action.c();
        } else {
            DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.parental_hint), null);
            // The hint message is shown first, and the action is handed to the PIN prompt inside a
            // DispatchTask2, so it runs only through that prompt.
            ParentalControl.promptPin(activity, 2, true, new DispatchTask2(action, 4));
        }
    }

    /**
     * Bit value 4 in flags drops the caller's onCancel. For example, flags = 4 or 5 passes null,
     * while flags = 1 keeps it. onSelect is always passed as null.
     */
    public static void showRestrictPromptDefaults(Category item, Activity activity, Z4.a_2 onCancel, int flags) {
        if ((flags & 4) != 0) {
            onCancel = null;
        }
        showRestrictPrompt(onCancel, null, activity, item);
    }

    public static void showItemMenu(Z4.a_2 onCancel, Z4.l_2 onSelect, Activity activity, final Category item) {
        // Difficulty also decides whether the EPG entry appears further down: a value below 0
        // hides the whole menu, and only a value above 0 adds that entry.
        int i2 = (int) AppSettings.Difficulty.getLong(true);
        boolean childMode;
        // The child-mode flag is read from the setting only on the first call and stored in
        // ChildModeGuard.cached, so later calls reuse that stored value.
        if (ChildModeGuard.cached != null) {
            childMode = ChildModeGuard.cached;
        } else {
            childMode = AppSettings.ChildMode.getBoolean(true);
            ChildModeGuard.cached = childMode;
        }
        // When child mode is on, or Difficulty is negative, nothing is shown.
        if (!childMode && i2 >= 0) {
            String description;
            Context context;
            // Special types return after this block, so they never reach the general menu further
            // down.
            if (item.type.isSpecial()) {
                final int ordinal = item.type.ordinal();
                // Ordinal 15 shows nothing at all, ordinal 16 gets the short source menu in the
                // else branch, and every other special type gets the fuller menu here.
                if (ordinal != 15) {
                    if (ordinal != 16) {
                        final ActionPopup itemPopup = new ActionPopup(6, null, item.name, false);
                        // Only the Recent type gets the "show all" entry.
                        if (item.type == ChannelCategory.Recent) {
                            context = NavigatorApplication.instance;
                            ActionPopup.addItem(itemPopup, context.getString(R.string.item_show_all), null, null, false, false, new ChoiceOption(37), null, null, null, null, null, false, null, null, null, false, new SettingsSupplier(18), 65502);
                        }
                        // Unlike in the general menu, this entry also needs ViewConfig.enabled,
                        // not just a non-null onSelect.
                        if (onSelect != null && ViewConfig.enabled) {
                            context = NavigatorApplication.instance;
                            ActionPopup.addItem(itemPopup, context.getString(R.string.switch_playlist), null, null, false, true, null, 1211, null, null, null, null, false, null, null, null, false, new ItemActionTask(onSelect, item, 0), 65454);
                        }
                        // The result of i5.h_2.Z on the item name and scanner value "126" becomes
                        // the checked state of the hide entry and is also passed to its
                        // TaskRunner.
                        boolean matches = i5.h_2.Z(item.name, AppInitializer.getStringOrNull(Scheduler.scanner, "126"));
                        context = NavigatorApplication.instance;
                        ActionPopup.addItem(itemPopup, context.getString(R.string.item_hide), null, null, false, false, null, null, null, null, null, matches, false, null, null, null, false, new TaskRunner(matches, item, 0), 64510);
                        if (item.type == ChannelCategory.New) {
                            context = NavigatorApplication.instance;
                            ActionPopup.addItem(itemPopup, context.getString(R.string.temps_delete), null, null, false, false, null, 300, null, null, null, null, false, null, null, null, false, new ActivityItemTask(onCancel, 1), 65470);
                        }
                        context = NavigatorApplication.instance;
                        ActionPopup.addItem(itemPopup, context.getString(R.string.popup_channel), null, null, false, true, null, 958, null, null, null, null, false, null, null, null, false, new DialogAction(item, activity, onCancel, 2), 65454);
                        // Recent skips the virtual-category entry. For the other types, its
                        // subtitle depends on whether an update frequency is set.
                        if (item.type != ChannelCategory.Recent) {
                            Context context2 = NavigatorApplication.instance;
                            String string = context2.getString(R.string.virt_cat_dialog_msg);
                            if (item.getCurrentPrograms().updateFrequency != null) {
                                context = NavigatorApplication.instance;
                                description = context.getString(R.string.virt_cat_selected_regex);
                            } else {
                                context = NavigatorApplication.instance;
                                description = context.getString(R.string.virt_cat_regex);
                            }
                            ActionPopup.addItem(itemPopup, string, description, null, false, true, null, 1210, null, null, null, null, false, null, null, null, false, new DialogAction(item, activity, onCancel, 1), 65452);
                        }
                        // The ignore entry is shown as checked when the item's normalized name
                        // equals one of the three list values.
                        ArrayList<String> status = O4.h_2.f(new String[]{PrefDefinitions.listNoCount.getValue(), PrefDefinitions.listNoCount2.getValue(), PrefDefinitions.listNoCount3.getValue()});
                        boolean contains = status.contains(item.normalizedName);
                        context = NavigatorApplication.instance;
                        ActionPopup.addItem(itemPopup, context.getString(R.string.ignore_channel), null, null, false, true, null, null, null, null, null, contains, false, null, null, null, false, new ActivityItemTask(item, activity, 0), 64494);
                        context = NavigatorApplication.instance;
                        ActionPopup.addItem(itemPopup, context.getString(R.string.regex), null, null, false, false, new ChoiceOption(73), null, null, null, null, null, false, null, null, null, false, new MenuActionTask(activity, 0), 65502);
                        itemPopup.show(activity);
                    } else {
                        // Source menu: one entry acts on the three channel sources, and one
                        // toggles whether this item's key is ignored.
                        final ActionPopup popup = new ActionPopup(6, null, item.name, false);

                        // The key is the item name with an "f:" prefix, so an item named "News"
                        // gives "f:News".
                        String varPrefix = StringUtils.concat("f:", item.name);
                        List<ChannelSource> sources = O4.i_2.g(new ChannelSource[]{PrefDefinitions.listNoCount, PrefDefinitions.listNoCount2, PrefDefinitions.listNoCount3});
                        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131951905), null, null, false, true, null, 1108, null, null, null, null, false, null, null, null, false, new ChannelAction2(item, activity, sources, onCancel, varPrefix), 65454);
                        description = NavigatorApplication.instance.getString(R.string.ignore_channel);
                        ArrayList<String> values = new ArrayList<>();
                        // Sources whose value is null are skipped, so only values that are set can
                        // match the key.
                        for (ChannelSource source : sources) {
                            String c2 = source.getValue();
                            if (c2 != null) {
                                values.add(c2);
                            }
                        }
                        // The ignore entry is checked only on an exact match between a source
                        // value and the prefixed key.
                        ActionPopup.addItem(popup, description, null, null, false, true, null, null, null, null, null, values.contains(varPrefix), false, null, null, null, false, new ActionTask3(varPrefix, sources, activity, 2), 64494);
                        popup.show(activity);
                    }
                }
                // Reached after any special-type menu, and also directly for ordinal 15.
                return;
            }

            // General menu for items whose type is not special.
            final ActionPopup itemPopup = new ActionPopup(6, null, item.name, false);
            final Boolean segmented = item.getCurrentPrograms().segmented;
            // The value is compared with TRUE, so a null segmented value counts as not segmented.
            boolean realFreq = Intrinsics.areEqual(segmented, Boolean.TRUE);
            if (realFreq) {
                ActionPopup.addMessage(itemPopup, null, R.string.channel_segm_real, 1);
            }

            // Segmented items get the segment entry in place of name editing. These two entries
            // are never both shown.
            if (realFreq) {
                ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.item_segm), null, null, false, true, null, 2071, null, null, null, null, false, null, null, null, false, new ChannelAction(item, 2), 65454);
            } else {
                ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.item_edit_name), null, null, false, true, null, 447, null, null, null, null, false, null, null, null, false, new ActivityTask2(onCancel, activity, item), 65454);
            }
            ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(2131951905), null, null, false, true, null, 1108, null, null, null, null, false, null, null, null, false, new DialogAction(item, activity, onCancel, 3), 65454);
            // This check is strict, so Difficulty 0 passes the earlier guard but still gets no EPG
            // entry. The entry shows the type's own icon and label.
            if (i2 > 0) {
                ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.epg_set), null, null, false, true, item.type.icon, item.type.labelRes, null, null, null, null, false, null, null, null, false, new MenuAction(activity, item, onCancel, onSelect, 5), 65422);
            }
            // Here a non-null onSelect alone is enough to add the playlist switch.
            if (onSelect != null) {
                ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.switch_playlist), null, null, false, true, null, 1211, null, null, null, null, false, null, null, null, false, new ItemActionTask(onSelect, item, 1), 65454);
            }
            if (ParentalControl.isChannelRestricted()) {
                // A null hidden value shows as unchecked. The StateFlagSetter goes in the third
                // slot, which the other entries leave null.
                boolean hidden = Intrinsics.areEqual(item.getCurrentPrograms().hidden, Boolean.TRUE);
                ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.parental_hide_prompt), null, new StateFlagSetter(item, 0), false, false, null, null, null, null, null, hidden, false, null, null, null, false, new ChannelAction(item, 2), 64506);
            }
            ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.popup_channel), null, null, false, true, null, 958, null, null, null, null, false, null, null, null, false, new DialogAction(item, activity, onCancel, 0), 65454);
            // Same check as in the special branch, but the entry's callback here is UiTask rather
            // than TaskRunner.
            boolean matches = i5.h_2.Z(item.name, AppInitializer.getStringOrNull(Scheduler.scanner, "126"));
            ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.item_hide), null, null, false, false, null, null, null, null, null, matches, false, null, null, null, false, new UiTask(matches, item, 0), 64510);
            String ok = NavigatorApplication.instance.getString(R.string.virt_cat_dialog_msg);
            if (item.getCurrentPrograms().updateFrequency != null) {
                context = NavigatorApplication.instance;
                description = context.getString(R.string.virt_cat_selected_regex);
            } else {
                context = NavigatorApplication.instance;
                description = context.getString(R.string.virt_cat_regex);
            }
            ActionPopup.addItem(itemPopup, ok, description, null, false, true, null, 1210, null, null, null, null, false, null, null, null, false, new DialogAction(item, activity, onCancel, 1), 65452);
            // The checked state is worked out inline, with the same three-list membership test
            // used in the special branch.
            boolean defIgnore = O4.h_2.f(new String[]{PrefDefinitions.listNoCount.getValue(), PrefDefinitions.listNoCount2.getValue(), PrefDefinitions.listNoCount3.getValue()}).contains(item.normalizedName);
            ActionPopup.addItem(itemPopup, NavigatorApplication.instance.getString(R.string.ignore_channel), null, null, false, true, null, null, null, null, null, defIgnore, false, null, null, null, false, new ActivityItemTask(item, activity, 0), 64494);
            // The item's URL, which may be null, becomes the subtitle of the history entry.
            String history = item.getCurrentPrograms().url;
            context = NavigatorApplication.instance;
            ActionPopup.addItem(itemPopup, context.getString(R.string.hint_history), history, null, false, true, null, 586, null, null, null, null, false, null, null, null, false, new MenuAction(activity, item, onCancel, onSelect, 3), 65452);
            itemPopup.show(activity);
        }
    }

    /**
     * Lists a "regex" choice keyed by null and four frequency choices keyed 0 to 3. The popup's
     * own callback is MenuAction mode 4, with no onSelect.
     */
    public static void showDifficultyMenu(final Z4.a_2 onCancel, final Activity activity, final Category item) {
        final MenuAction callback = new MenuAction(item, activity, onCancel, null, 4);
        final ActionPopup popup = new ActionPopup(4, callback, NavigatorApplication.instance.getString(R.string.epg_selector), false);
        // May be null. Intrinsics.areEqual then matches it against the null key, so an item
        // without a frequency has the regex choice checked.
        final Integer freq = item.getCurrentPrograms().updateFrequency;
        for (Map.Entry<Integer, String> entry : O4.x_2.e(
                new N4.d_2<>(null, NavigatorApplication.instance.getString(R.string.virt_cat_regex)),
                new N4.d_2<>(0, NavigatorApplication.instance.getString(R.string.virt_cat_freq_10m)),
                new N4.d_2<>(1, NavigatorApplication.instance.getString(R.string.virt_cat_freq_30m)),
                new N4.d_2<>(2, NavigatorApplication.instance.getString(R.string.virt_cat_freq_60m)),
                new N4.d_2<>(3, NavigatorApplication.instance.getString(R.string.virt_cat_freq_1d))
        ).entrySet()) {
            final Integer value = entry.getKey();
            // Each entry hands its own key to a ChannelSettingTask in mode 2. For example, the
            // 30-minute choice passes 1.
            ActionPopup.addItem(popup, entry.getValue(), null, null, false, true, null, null, null, null, null, Intrinsics.areEqual(freq, value), false, null, null, null, false, new ChannelSettingTask(item, activity, onCancel, value, 2), 64494);
        }
        // The entries appear in the iteration order of the map returned by O4.x_2.e.
        popup.show(activity);
    }
}
