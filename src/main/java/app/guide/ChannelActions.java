/*
 * Decides whether opening a category needs special handling and, unless only checking, shows the
 * matching UI. QuickSwitch gets a category dialog, Fold gets a popup of its sorted children, and
 * Adult or restricted categories whose channels are all locked get a PIN prompt. The return value
 * tells the caller whether the category was handled here.
 */
package app.guide;

import app.collections.ListUtils2;

import app.catalog.ChannelRepository;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;

import app.dialogs.ActionPopup;
import app.dialogs.CategoryDialog;

import entries.SortComparator;


import app.actions2.DispatchTask;


import app.tasks.ActivityItemTask;
import app.tasks.ItemActionTask;

import kotlin.jvm.internal.Intrinsics;

import app.defaults.ChannelCategory;

import app.settings2.OptionSupplier;
import app.settings2.OptionValueProvider;

import app.actions.CallbackDispatcher;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

public final class ChannelActions {
    public static final N4.f_2 lazyFirst = new N4.f_2<>(new OptionSupplier(25));
    public static final N4.f_2 lazySecond = new N4.f_2<>(new OptionValueProvider(17));
    public static final N4.f_2 lazyThird = new N4.f_2<>(new OptionSupplier(26));
    public static final N4.f_2 lazyFourth = new N4.f_2<>(new OptionValueProvider(18));
    public static final N4.f_2 lazyFifth = new N4.f_2<>(new OptionSupplier(27));

    // Set bits of mask mark left-out arguments: 4 checkOnly, 8 callback, 16 action.
    public static boolean openCategory(Activity activity, Category category, boolean checkOnly, Z4.l_2 callback, Z4.a_2 action, int mask) {
        boolean skipUi = (mask & 4) != 0 ? false : checkOnly;
        Z4.l_2 onSelect = (mask & 8) != 0 ? null : callback;
        Z4.a_2 onSwitch = (mask & 16) != 0 ? null : action;
        boolean handled = false;
        if (category == null) {
            return false;
        }
        ChannelCategory type = category.type;
        if (type == ChannelCategory.QuickSwitch) {
            handled = true;
            if (!skipUi) {
                new CategoryDialog(new CallbackDispatcher(onSwitch, 6), activity);
            }
        } else if (type == ChannelCategory.Fold) {
            handled = true;
            if (!skipUi && onSelect != null) {
                ActionPopup actionPopup = new ActionPopup(2, null, category.name, true);
                List<? extends Category> items = category.children;
                if (items != null) {
                    // Each child becomes a popup item carrying an ActivityItemTask and an
                    // ItemActionTask that passes the child to onSelect. The order comes from
                    // SortComparator(3), not from the order of children.
                    Iterator it = ListUtils2.sortedWith(items, new SortComparator(3)).iterator();
                    while (it.hasNext()) {
                        Category child = (Category) it.next();
                        String childName = child.name;
                        ChannelCategory childType = child.type;
                        ActionPopup.addItem(actionPopup, childName, null, null, false, false, childType.icon, childType.labelRes, null, null, null, null, false, new ActivityItemTask(child, activity, 1), null, null, false, new ItemActionTask(onSelect, child, 3), 61342);
                    }
                }
                actionPopup.show(activity);
            }
        } else if (type == ChannelCategory.Adult || Intrinsics.areEqual(category.getCurrentPrograms().restricted, Boolean.TRUE)) {
            // Handled only when every channel of the category is locked
            boolean allLocked = true;
            // A channel counts as locked when its isAccessible returns true. An empty list leaves
            // allLocked true, so an Adult or restricted category with no channels is still handled
            // and prompts for the PIN.
            List channelList = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62);
            if (!channelList.isEmpty()) {
                Iterator it = channelList.iterator();
                while (it.hasNext()) {
                    if (!((Channel) it.next()).isAccessible()) {
                        allLocked = false;
                        break;
                    }
                }
            }
            handled = allLocked;
            if (allLocked && !skipUi && onSelect != null) {
                // After the PIN step, the DispatchTask passes the category on to onSelect.
                ParentalControl.promptPin(activity, 1, true, new DispatchTask(onSelect, 20, category));
            }
        }
        return handled;
    }
}
