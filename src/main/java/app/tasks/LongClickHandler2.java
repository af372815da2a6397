/*
 * Handles a long press on a catalog item by opening its item menu through ItemMenus, using the
 * owning fragment's activity from M() and its current selectedItem. The index only picks the
 * callback given to the menu: RefreshAction(owner, 2) for 0 and ListDataLoader(owner, 4) for
 * anything else.
 */
package app.tasks;

import android.view.View;

import vod.parser.CatalogItem;

public final class LongClickHandler2 implements View.OnLongClickListener {
    public final int index;
    public final VodBrowseFragment owner;
    public final CatalogItem playlist;

    public LongClickHandler2(VodBrowseFragment owner, CatalogItem catalogItem, int i) {
        this.index = i;
        this.owner = owner;
        this.playlist = catalogItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.index) {
            case 0: {
                VodBrowseFragment browseFragment = this.owner;
                androidx.fragment.app.l_2 activity = browseFragment.M();
                CatalogItem catalogItem = browseFragment.selectedItem;
                ItemMenus.showItemMenuWithDefaults(activity, this.playlist, catalogItem, false, new RefreshAction(browseFragment, 2), 8);
                // Returning true marks the long click as consumed, so Android does not also
                // deliver it as a plain click.
                return true;
            }
            default: {
                VodBrowseFragment browseFragment2 = this.owner;
                androidx.fragment.app.l_2 activity2 = browseFragment2.M();
                CatalogItem catalogItem2 = browseFragment2.selectedItem;
                ItemMenus.showItemMenuWithDefaults(activity2, this.playlist, catalogItem2, false, new ListDataLoader(browseFragment2, 4), 8);
                return true;
            }
        }
    }
}
