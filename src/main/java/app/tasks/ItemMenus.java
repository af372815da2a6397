/*
 * Builds and shows the long-press menu for a catalog item as an ActionPopup. The entries depend on
 * the item's type, on its parent chain, on the Favorite setting and on Scheduler.sorter state.
 * Each entry carries its own task, such as ActionTask2, ItemActions or TelegramLinkAction, which
 * runs when the entry is chosen. showItemMenuWithDefaults fills in omitted arguments from a bit
 * mask, and anyInChain tests a predicate up the item's parent links.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;

import app.actions.DispatchTask;
import app.actions.DispatchTask2;
import app.actions.SettingsValueSupplier;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.ActionPopup;
import app.guide.ItemType;
import app.options.ChoiceOption;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.text.StringBuilderUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;

public final class ItemMenus {
    /**
     * catalogItem2 is a related item that is checked only for the Suggest type. The flag z
     * switches between the pinned-list style of menu and the normal one. supplier is used only by
     * the ActionTask3 entry.
     */
    public static void showItemMenu(Activity activity, CatalogItem catalogItem, CatalogItem catalogItem2, boolean z, Z4.a_2 supplier) {
        int ordinal = catalogItem.type.ordinal();
        // Type ordinals 0, 1, 2 and 4 share the generic menu further down. Ordinal 3 gets its own
        // menu, and any other ordinal returns without showing anything.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal == 3) {
                ActionPopup actionPopup = new ActionPopup(6, null, catalogItem.config.name, false);
                Context navigatorApplication = NavigatorApplication.instance;
                ActionPopup.addItem(actionPopup, (navigatorApplication == null ? null : navigatorApplication).getString(2131952379), null, null, false, false, null, 1033, null, null, null, null, false, null, null, null, false, new DispatchTask2(activity, 12, catalogItem), 65470);
                Context navigatorApplication2 = NavigatorApplication.instance;
                String string = (navigatorApplication2 == null ? null : navigatorApplication2).getString(2131952506);
                Context navigatorApplication3 = NavigatorApplication.instance;
                ActionPopup.addItem(actionPopup, string, (navigatorApplication3 == null ? null : navigatorApplication3).getString(2131952379), null, false, false, null, 1040, null, null, null, null, false, null, null, null, false, new DispatchTask(activity, 13, catalogItem), 65468);
                // A negative Favorite setting hides every pin-related entry. With z set, this menu
                // also leaves them out.
                if ((int) AppSettings.Favorite.getLong(true) >= 0 && !z) {
                    // Membership of the item's config title in pinnedKeys decides which of the two
                    // pin entries appears.
                    if (Scheduler.sorter.pinnedKeys.contains(catalogItem.config.title)) {
                        Context navigatorApplication5 = NavigatorApplication.instance;
                        ActionPopup.addItem(actionPopup, (navigatorApplication5 == null ? null : navigatorApplication5).getString(2131952394), null, null, false, true, new ChoiceOption(99), null, null, null, null, null, false, null, null, null, false, new ItemActions(catalogItem, 2), 65486);
                    } else {
                        ActionTask2 actionTask2 = new ActionTask2(catalogItem, 2);
                        // For an unpinned item the entry is added only when the Boolean produced
                        // from ActionTask2 with code 2 is false.
                        if (!(Boolean) new N4.f_2<>(actionTask2).getValue()) {
                            Context navigatorApplication6 = NavigatorApplication.instance;
                            ActionPopup.addItem(actionPopup, (navigatorApplication6 == null ? null : navigatorApplication6).getString(2131952395), null, null, false, true, new ChoiceOption(100), null, null, null, null, null, false, null, null, null, false, new ItemActions(catalogItem, 3), 65486);
                        }
                    }
                }
                // This test and the next one are exclusive: a Suggest related item adds the first
                // entry, and any other or null related item adds the second.
                if (catalogItem2 != null && catalogItem2.type == ItemType.Suggest) {
                    Context navigatorApplication7 = NavigatorApplication.instance;
                    ActionPopup.addItem(actionPopup, (navigatorApplication7 == null ? null : navigatorApplication7).getString(2131951919), null, null, false, true, null, 1776, null, null, null, null, false, null, null, null, false, new ActionTask2(catalogItem, 3), 65454);
                }
                if ((catalogItem2 != null ? catalogItem2.type : null) != ItemType.Suggest) {
                    Context navigatorApplication8 = NavigatorApplication.instance;
                    ActionPopup.addItem(actionPopup, (navigatorApplication8 == null ? null : navigatorApplication8).getString(2131952585), null, null, false, true, null, 1676, null, null, null, null, false, null, null, null, false, new ItemActions(catalogItem, 4), 65454);
                }
                actionPopup.show(activity);
                return;
            }
            if (ordinal != 4) {
                N4.f_2 lazyLogger = AppGlobals.mainHandler;
                return;
            }
        }
        ActionPopup actionPopup2 = new ActionPopup(6, null, catalogItem.config.name, false);
        // In pinned-list mode the item's name is shown as a message line above the entries.
        if (z) {
            ActionPopup.addMessage(actionPopup2, catalogItem.getName(), null, 2);
        }
        ItemType itemType = catalogItem.type;
        ItemType itemType2 = ItemType.Plain;
        // Plain and Suggest items get no expand or collapse entry. For the other types, the
        // sorter's isExpanded state picks between ActionTask2 with code 4 and ActionTask3.
        if (itemType != itemType2 && itemType != ItemType.Suggest) {
            if (Scheduler.sorter.isExpanded(catalogItem)) {
                Context navigatorApplication9 = NavigatorApplication.instance;
                ActionPopup.addItem(actionPopup2, (navigatorApplication9 == null ? null : navigatorApplication9).getString(2131951906), null, null, false, true, null, 1743, null, null, null, null, false, null, null, null, false, new ActionTask2(catalogItem, 4), 65454);
            } else {
                Context navigatorApplication10 = NavigatorApplication.instance;
                ActionPopup.addItem(actionPopup2, (navigatorApplication10 == null ? null : navigatorApplication10).getString(2131951919), null, null, false, true, null, 1742, null, null, null, null, false, null, null, null, false, new ActionTask3(catalogItem, supplier, activity), 65454);
            }
        }
        if ((int) AppSettings.Favorite.getLong(true) >= 0) {
            if (z) {
                if (Scheduler.sorter.pinnedKeys.contains(catalogItem.config.title)) {
                    Context navigatorApplication11 = NavigatorApplication.instance;
                    ActionPopup.addItem(actionPopup2, (navigatorApplication11 == null ? null : navigatorApplication11).getString(2131952394), null, null, false, true, new ChoiceOption(99), null, null, null, null, null, false, null, null, null, false, new ActionTask2(catalogItem, 5), 65486);
                } else {
                    Context navigatorApplication12 = NavigatorApplication.instance;
                    ActionPopup.addItem(actionPopup2, (navigatorApplication12 == null ? null : navigatorApplication12).getString(2131952395), null, null, false, true, new ChoiceOption(100), null, null, null, null, null, false, null, null, null, false, new ActionTask2(catalogItem, 0), 65486);
                }
            } else {
                // The chain's element at index 1 is treated as the parent. A chain shorter than
                // two elements gives a null parent.
                LinkedList chain = catalogItem.getChain();
                CatalogItem parentItem = (CatalogItem) (1 < chain.size() ? chain.get(1) : null);
                ItemType parentType = parentItem != null ? parentItem.type : null;
                // True when there is no parent or the parent's type is not playable. A one-element
                // chain therefore counts as not selectable.
                boolean notSelectable = !(parentType != null && parentType.playable);
                if ((parentType == ItemType.Favorite || notSelectable) && (int) AppSettings.Favorite.getLong(true) >= 0) {
                    // Outside pinned-list mode, a Plain item gets the ItemActions entry with code
                    // 1 and any other type gets ActionTask2 with code 1.
                    if (catalogItem.type == itemType2) {
                        Context navigatorApplication13 = NavigatorApplication.instance;
                        ActionPopup.addItem(actionPopup2, (navigatorApplication13 == null ? null : navigatorApplication13).getString(2131952394), null, null, false, true, new ChoiceOption(78), null, null, null, null, null, false, null, null, null, false, new ItemActions(catalogItem, 1), 65486);
                    } else {
                        Context navigatorApplication14 = NavigatorApplication.instance;
                        ActionPopup.addItem(actionPopup2, (navigatorApplication14 == null ? null : navigatorApplication14).getString(2131952395), null, null, false, true, new ChoiceOption(77), null, null, null, null, null, false, null, null, null, false, new ActionTask2(catalogItem, 1), 65486);
                    }
                }
            }
        }
        if (catalogItem.type == ItemType.Suggest) {
            Context navigatorApplication15 = NavigatorApplication.instance;
            // The secondary text is built from the number of sorter entries with bracket strings,
            // so it tracks how many entries the sorter holds when the menu opens.
            ActionPopup.addItem(actionPopup2, (navigatorApplication15 == null ? null : navigatorApplication15).getString(2131951933), StringBuilderUtils.wrap(Scheduler.sorter.entries.size(), "[", "]"), null, false, true, null, 1776, null, null, null, null, false, null, null, null, false, new SettingsValueSupplier(19), 65452);
        }
        if (!catalogItem.type.playable) {
            // The three home VOD preference values are read once. The entry shows as checked when
            // the item's name equals any of them.
            ArrayList list = O4.h_2.f(new String[]{PrefDefinitions.homeVodFirst.getValue(), PrefDefinitions.homeVodSecond.getValue(), PrefDefinitions.homeVodThird.getValue()});
            String name = catalogItem.getName();
            Context navigatorApplication16 = NavigatorApplication.instance;
            // Choosing this entry runs TelegramLinkAction with id 0, which toggles the name across
            // those same three preferences.
            ActionPopup.addItem(actionPopup2, (navigatorApplication16 == null ? null : navigatorApplication16).getString(2131952586), null, null, false, true, null, null, null, null, null, list.contains(name), false, null, null, null, false, new TelegramLinkAction(name, activity, 0), 64494);
        }
        actionPopup2.show(activity);
    }

    /**
     * Each set bit replaces one argument with its default: 4 clears catalogItem2, 8 clears z and
     * 16 clears supplier. For example, i = 12 drops catalogItem2 and z but keeps supplier.
     */
    public static void showItemMenuWithDefaults(Activity activity, CatalogItem catalogItem, CatalogItem catalogItem2, boolean z, Z4.a_2 supplier, int i) {
        if ((i & 4) != 0) {
            catalogItem2 = null;
        }
        if ((i & 8) != 0) {
            z = false;
        }
        if ((i & 16) != 0) {
            supplier = null;
        }
        showItemMenu(activity, catalogItem, catalogItem2, z, supplier);
    }

    public static boolean anyInChain(CatalogItem catalogItem, Z4.l_2 predicate) {
        if (catalogItem == null) {
            return false;
        }
        // Checks the item and then walks up its parent links, stopping at the first true result. A
        // null item, or the end of the chain, gives false.
        return ((Boolean) predicate.b(catalogItem)).booleanValue() || anyInChain(catalogItem.parent, predicate);
    }
}
