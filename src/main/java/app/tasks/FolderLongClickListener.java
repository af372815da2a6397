/*
 * Handles a long click on a VOD browse item by opening the item menu. It passes the series row's
 * current item and a DispatchTask bound to the fragment and that selected item.
 */
package app.tasks;

import android.view.View;

import app.actions.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import vod.parser.CatalogItem;

public final class FolderLongClickListener implements View.OnLongClickListener {
public final VodBrowseFragment2.BrowseViews holder;
public final CatalogItem item;
public final VodBrowseFragment2 fragment;

public FolderLongClickListener(CatalogItem catalogItem, VodBrowseFragment2 vodBrowseFragment2, VodBrowseFragment2.BrowseViews browseViews) {
        this.item = catalogItem;
        this.fragment = vodBrowseFragment2;
        this.holder = browseViews;
        }


@Override
public final boolean onLongClick(View view) {
    VodBrowseFragment2 vodBrowseFragment2 = this.fragment;
    CatalogItem placeholderItem = vodBrowseFragment2.placeholderItem;
    CatalogItem catalogItem = this.item;

    // The fragment's placeholder and empty items get no menu; they are matched with equals, and
    // null is handled.
    if (!Intrinsics.areEqual(catalogItem, placeholderItem) && !Intrinsics.areEqual(catalogItem, vodBrowseFragment2.emptyItem)) {
        CatalogItem selectedItem = this.holder.seriesRow.currentItem();
        ItemMenus.showItemMenu(vodBrowseFragment2.getActivity(), catalogItem, selectedItem, true, new DispatchTask(vodBrowseFragment2, 9, selectedItem));
    }
    // True is returned in both cases, so the long click is consumed even when no menu opens.
    return true;
}
}
