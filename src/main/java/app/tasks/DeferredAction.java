/*
 * Defers selecting a catalog item in a VodBrowseFragment2 until c() is called, for instance as the
 * callback PrefListener hands to the item menu. Both variant branches make the same
 * selectItem(item, false) call and return Unit.
 */
package app.tasks;

import kotlin.Unit;
import vod.parser.CatalogItem;

public final class DeferredAction implements Z4.a_2 {
    public final int variant;
    public final VodBrowseFragment2 owner;
    public final CatalogItem item;

    public DeferredAction(int i, VodBrowseFragment2 vodBrowseFragment2, CatalogItem catalogItem) {
        this.variant = i;
        this.owner = vodBrowseFragment2;
        this.item = catalogItem;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                this.owner.selectItem(this.item, false);
                return Unit.INSTANCE;
            default:
                this.owner.selectItem(this.item, false);
                return Unit.INSTANCE;
        }
    }
}
