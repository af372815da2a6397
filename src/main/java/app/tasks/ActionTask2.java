/*
 * Runs one of seven actions on the captured catalog item when c() is called, chosen by the mode
 * fixed at construction. Modes 0, 3, 4 and 5 call into Scheduler.sorter, mode 1 may schedule a
 * DispatchTask, and mode 2 returns the result of ItemMenus.anyInChain. Any other mode loads a list
 * of records, removes those matching the item's title, and schedules the reduced list.
 */
package app.tasks;

import java.util.ArrayList;

import app.actions.ActionDispatcher2;
import app.actions.ConditionalActions;
import app.actions2.DispatchTask;
import app.catalog.Scheduler;
import app.collections.ListUtils2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialogs.RecordItem;
import app.ui.dialogs.DialogRegistry;
import vod.parser.CatalogItem;

public final class ActionTask2 implements Z4.a_2 {
public final CatalogItem item;
public final int mode;

public ActionTask2(CatalogItem catalogItem, int i) {
        this.mode = i;
        this.item = catalogItem;
        }


@Override
public final Object c() {
    // Every branch except mode 2 returns Unit.INSTANCE; mode 2 passes on whatever anyInChain
    // returns.
    switch (this.mode) {
        case 0:
            Scheduler.sorter.addFavorite(this.item);
            return Unit.INSTANCE;
        case 1:
            CatalogItem catalogItem = this.item;
            // Nothing is scheduled when the item's config is already enabled.
            if (!catalogItem.config.enabled) {
                Scheduler.scheduleDefault(new DispatchTask(catalogItem, 27, null));
            }
            return Unit.INSTANCE;
        case 2:
            ConditionalActions conditionalActions = new ConditionalActions(26);
            return ItemMenus.anyInChain(this.item, conditionalActions);
        case 3:
            Scheduler.sorter.removeEntries(new ActionDispatcher2(2, this.item));
            return Unit.INSTANCE;
        case 4:
            Scheduler.sorter.setExpanded(this.item, false);
            return Unit.INSTANCE;
        case 5:
            Scheduler.sorter.removeFavorite(this.item);
            return Unit.INSTANCE;
        default:
            ArrayList arrayList = new ArrayList();
            // An ItemFilter in mode 2 appends to arrayList every array it reads from a reader it
            // is handed, so the records loaded here end up in arrayList.
            DialogRegistry.load(new ItemFilter(2, arrayList), "vdfd");
            String displayName = this.item.config.getTitle();
            ArrayList arrayList2 = new ArrayList();
            // Collects every record whose id equals the title; for ids "A", "B", "A" and title
            // "A", two records match.
            for (Object entry : arrayList) {
                if (Intrinsics.areEqual(((RecordItem) entry).id, displayName)) {
                    arrayList2.add(entry);
                }
            }
            // The list is rewritten and rescheduled only when at least one record matched, so an
            // item with no stored record causes no work.
            if (!arrayList2.isEmpty()) {
                arrayList.removeAll(ListUtils2.toList(arrayList2));
                Scheduler.scheduleDefault(new DispatchTask(arrayList));
            }
            return Unit.INSTANCE;
    }
}
}
