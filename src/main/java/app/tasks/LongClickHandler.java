/*
 * Handles long clicks for several screens; the mode decides how owner and value are cast and used.
 * Mode 0 opens the item menu for a VOD browse item, mode 1 opens an item in a SearchDialog, and
 * mode 2 forwards a category long click to the EPG controller. Mode 3 opens the item menu from an
 * activity, and any other mode opens an entry through a ContentRowPresenter.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;

import app.dialogs.EpgController;
import app.dialogs.SearchDialog;
import app.favorites.ContentRowPresenter;
import app.guide.Category;
import app.guide.Category;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class LongClickHandler implements View.OnLongClickListener {
public final Object owner;
public final Object value;
public final int mode;

/**
 * The first argument is stored as value and the last as owner, the reverse of their order in the
 * call.
 */
public LongClickHandler(Object obj, int i, Object obj2) {
        this.mode = i;
        this.value = obj;
        this.owner = obj2;
        }


/**
 * Fixes mode 3, with the activity as owner and the catalog item as value.
 */
public LongClickHandler(Activity activity, CatalogItem catalogItem) {
        this.mode = 3;
        this.owner = activity;
        this.value = catalogItem;
        }


@Override
public final boolean onLongClick(View view) {
    Object obj = this.owner;
    Object obj2 = this.value;
    boolean z = true;
    switch (this.mode) {
        case 0:
            // Placeholder and empty items are skipped, but true is returned either way, so the
            // click is consumed.
            if (
                    !Intrinsics.areEqual(
                            (CatalogItem) obj2,
                            ((VodBrowseFragment2) obj).placeholderItem
                    )
                            && !Intrinsics.areEqual(
                            (CatalogItem) obj2,
                            ((VodBrowseFragment2) obj).emptyItem
                    )
            ) {
                ItemMenus.showItemMenuWithDefaults(
                        ((VodBrowseFragment2) obj).getActivity(),
                        (CatalogItem) obj2,
                        null,
                        false,
                        new DeferredRefresh(
                                (VodBrowseFragment2) obj,
                                1
                        ),
                        12
                );
                return true;
            }
            return true;
        case 1:
            // Here value is the SearchDialog and owner is the object it opens.
            SearchDialog.openItem((SearchDialog) obj2, obj);
            return true;
        case 2:
            // The sum is compared as a double. With lastDataTime 5000 and an adjusted clock of
            // 5800, 6000 < 5800 fails, so true is returned without calling the controller.
            EpgController epgController = (EpgController) obj2;
            // Only handled once more than a second has passed since the last action
            return epgController.lastDataTime + (long) (Integer.valueOf(1).doubleValue() * 1000L)
                    < System.currentTimeMillis() + AppGlobals.timeOffset
                    ? epgController.onCategoryLongClick((Category) obj) : z;
        case 3:
            ItemMenus.showItemMenuWithDefaults(
                    (Activity) obj,
                    (CatalogItem) obj2,
                    null,
                    true,
                    null,
                    20
            );
            return true;
        default:
            ((ContentRowPresenter) obj2).open(obj);
            return true;
    }
}
}
