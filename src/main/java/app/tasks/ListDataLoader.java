/*
 * Serves the VOD browse fragment through its c() method, with the id choosing the result. One id
 * reports whether directory entries should be used, which is always false in flat mode. Another
 * lists the selected item's children as pairs of display name and item. The remaining ids open the
 * fragment's selected item and return Unit.
 */
package app.tasks;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import vod.parser.CatalogItem;
import app.settings2.AppSettings;
import app.catalog.Scheduler;

public final class ListDataLoader implements Z4.a_2 {
    public final int id;
    public final VodBrowseFragment fragment;

    public ListDataLoader(VodBrowseFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        int i = this.id;
        VodBrowseFragment vodBrowseFragment = this.fragment;
        switch (i) {
            case 0:
                // In flat mode this is false regardless of the VodWithDirs setting.
                return Boolean.valueOf(vodBrowseFragment.flatMode ? false : AppSettings.VodWithDirs.getBoolean(true));
            case 1:
                CopyOnWriteArrayList<CatalogItem> copyOnWriteArrayList = (vodBrowseFragment.selectedItem == null ? null : vodBrowseFragment.selectedItem).children;
                ArrayList arrayList = new ArrayList();
                for (Object obj : copyOnWriteArrayList) {
                    CatalogItem catalogItem = (CatalogItem) obj;
                    // The wide layout keeps every child. Otherwise children that the sorter
                    // reports as expanded are left out.
                    if (vodBrowseFragment.isWideLayout || !Scheduler.sorter.isExpanded(catalogItem)) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(O4.j_2.l(arrayList));
                for (CatalogItem catalogItem2 : (ArrayList<CatalogItem>) arrayList) {
                    // Each kept child becomes a pair of its config name and the item itself, in
                    // the original child order.
                    arrayList2.add(new N4.d_2(catalogItem2.config.name, catalogItem2));
                }
                return arrayList2;
            case 2:
                // Ids 2, 3 and any higher value all open the selected item with the same
                // arguments.
                VodBrowseFragment.openItem(vodBrowseFragment, vodBrowseFragment.selectedItem, null, 6);
                return Unit.INSTANCE;
            case 3:
                VodBrowseFragment.openItem(vodBrowseFragment, vodBrowseFragment.selectedItem, null, 6);
                return Unit.INSTANCE;
            default:
                VodBrowseFragment.openItem(vodBrowseFragment, vodBrowseFragment.selectedItem, null, 6);
                return Unit.INSTANCE;
        }
    }
}
