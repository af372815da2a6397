/*
 * Opens the VodBrowseFragment's currently selected item. Every kind calls
 * VodBrowseFragment.openItem with selectedItem, null and 6.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import vod.parser.CatalogItem;

public final class RefreshAction implements Z4.a_2<Unit> {

    public final int kind;

    public final VodBrowseFragment owner;

    public RefreshAction(VodBrowseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit c() {
        VodBrowseFragment fragment;
        switch (kind) {
            case 0:
                fragment = this.owner;
                // selectedItem is read when c() runs, not when the action is created, so the item
                // opened is whichever one is selected at that moment.
                CatalogItem item = fragment.selectedItem;
                VodBrowseFragment.openItem(fragment, item, null, 6);
                return Unit.INSTANCE;
            case 1:
                fragment = this.owner;
                item = fragment.selectedItem;
                VodBrowseFragment.openItem(fragment, item, null, 6);
                return Unit.INSTANCE;
            default:
                fragment = this.owner;
                item = fragment.selectedItem;
                VodBrowseFragment.openItem(fragment, item, null, 6);
                return Unit.INSTANCE;
        }
    }

}
