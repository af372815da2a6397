/*
 * Handles clicks on a catalog item in VodBrowseFragment. The order of the constructor's arguments
 * sets the kind. (item, fragment) gives kind 0, which picks a detail dialog, direct playback or
 * the normal open path according to the item's type. (fragment, item) gives kind 1, which always
 * opens the item through VodBrowseFragment.openItem.
 */
package app.tasks;

import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.catalog.CatalogManager;
import app.catalog.Scheduler;
import app.dialogs.ItemDetailDialog;
import app.guide.ItemType;
import app.settings2.AppSettings;
import vod.parser.CatalogItem;

public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final CatalogItem item;
    public final VodBrowseFragment controller;

    public ItemClickHandler(VodBrowseFragment controller, CatalogItem item) {
        this.kind = 1;
        this.controller = controller;
        this.item = item;
    }

    public ItemClickHandler(CatalogItem item, VodBrowseFragment controller) {
        this.kind = 0;
        this.item = item;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CatalogItem catalogItem = this.item;
                ItemType itemType = catalogItem.type;
                ItemType movieType = ItemType.Video;
                VodBrowseFragment fragment = this.controller;
                if (itemType == movieType) {
                    // For a video, the VodWPreview setting (default true) decides between showing
                    // the detail dialog and starting playback at once.
                    if (AppSettings.VodWPreview.getBoolean(true)) {
                        new ItemDetailDialog(catalogItem, false).showDialog(fragment.M());
                        return;
                    } else {
                        CatalogManager.playNode(Scheduler.sorter, fragment.M(), catalogItem, false, false, 28);
                        return;
                    }
                }
                // A series opens the detail dialog only when it has children, its own number is 0,
                // and every child has a distinct non-zero number.
                if (itemType == ItemType.Series) {
                    CopyOnWriteArrayList<CatalogItem> children = catalogItem.children;
                    if (!children.isEmpty()) {
                        if (catalogItem.config.number == 0) {
                            // children with distinct non-zero numbers open the detail dialog
                            HashSet numbers = new HashSet();
                            Iterator<CatalogItem> it = children.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                int number = it.next().config.number;
                                // The loop stops at the first zero or repeated number, leaving the
                                // set smaller than the child list. Numbers 1, 2, 3 give size 3 and
                                // open the dialog, while 1, 2, 2 stop at size 2 and fall through.
                                if (number == 0 || numbers.contains(Integer.valueOf(number))) {
                                    break;
                                } else {
                                    numbers.add(Integer.valueOf(number));
                                }
                            }
                            if (numbers.size() == children.size()) {
                                new ItemDetailDialog(catalogItem, true).showDialog(fragment.M());
                                return;
                            }
                        }
                    }
                }
                // Reached by any type other than video or series, an empty series, a series with a
                // non-zero number, or children with zero or repeated numbers.
                VodBrowseFragment.openItem(fragment, catalogItem, null, 6);
                return;
            default:
                CatalogItem clickedItem = this.item;
                VodBrowseFragment.openItem(this.controller, clickedItem, null, 6);
                return;
        }
    }
}
