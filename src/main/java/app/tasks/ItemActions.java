/*
 * Zero-argument action on one catalog item, with mode choosing the effect. 0 toggles its expanded
 * state in the shared catalog manager, 1 schedules an ActionTask2 for it, and 2 and 3 remove or
 * add it as a favorite. Any other mode appends a DialogItem copied from its fields.
 */
package app.tasks;

import kotlin.Unit;
import app.catalog.CatalogManager;
import app.catalog.Scheduler;
import app.cache.io.ConfigHolder;
import app.ui.dialogs.DialogItem;
import app.ui.dialogs.ListUpdate;
import vod.parser.CatalogItem;

import java.util.ArrayList;

public final class ItemActions implements Z4.a_2 {
    public final int mode;
    public final CatalogItem item;

    public ItemActions(CatalogItem catalogItem, int i) {
        this.mode = i;
        this.item = catalogItem;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                CatalogManager catalogManager = Scheduler.sorter;
                CatalogItem item = this.item;
                // Reads the current state and then writes its opposite, so running it twice leaves
                // the item as it was.
                catalogManager.setExpanded(item, !catalogManager.isExpanded(item));
                return Unit.INSTANCE;
            case 1:
                Scheduler.scheduleDefault(new ActionTask2(this.item, 6));
                return Unit.INSTANCE;
            case 2:
                Scheduler.sorter.removeFavorite(this.item);
                return Unit.INSTANCE;
            case 3:
                Scheduler.sorter.addFavorite(this.item);
                return Unit.INSTANCE;
            default:
                CatalogManager catalogManager2 = Scheduler.sorter;
                // The new item goes into a fresh ArrayList, which then replaces entries. The same
                // list object is posted in ListUpdate, so the stored list and the posted one
                // match.
                ArrayList arrayList = new ArrayList(O4.n_2.P(catalogManager2.entries));
                CatalogItem catalogItem = this.item;
                int i = catalogItem.level;
                int i2 = catalogItem.providerId;
                ConfigHolder configHolder = catalogItem.config;
                String str = configHolder.title;
                int i3 = configHolder.season;
                int i4 = configHolder.episode;
                int i5 = configHolder.part;
                String str2 = configHolder.language;
                String str3 = catalogItem.streamTitle;
                String str4 = catalogItem.subtitle;
                String str5 = configHolder.tag;
                arrayList.add(new DialogItem(str, str2, i, i2, i3, i4, i5, str3, str4, str5));
                catalogManager2.entries = arrayList;
                Scheduler.scheduleDefault(new ListUpdate(1, arrayList));
                return Unit.INSTANCE;
        }
    }
}
