/*
 * A no-argument task. Kind 0 fills the browse fragment's grid with every child of the selected
 * item and passes that item to select. Any other kind treats the payload as a Z4.a_2 and invokes
 * it if it is present.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import app.grid.GridRow;
import vod.parser.CatalogItem;

public final class ListRefreshTask implements Z4.a_2 {
    public final int kind;
    public final Object payload;

    public ListRefreshTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                VodBrowseFragment fragment = (VodBrowseFragment) this.payload;
                CatalogItem catalogItem = fragment.selectedItem;
                if (catalogItem == null) {
                    catalogItem = null;
                }
                CopyOnWriteArrayList<CatalogItem> children = catalogItem.children;
                // Copies the concurrent child list into a plain ArrayList before handing it to the
                // grid.
                ArrayList chunk = new ArrayList(children);
                GridRow mainList = fragment.mainList;
                if (mainList == null) {
                    mainList = null;
                }
                CatalogItem selected = fragment.selectedItem;
                if (selected == null) {
                    selected = null;
                }
                mainList.setItems(chunk); mainList.select(selected, null);
                return Unit.INSTANCE;
            default:
                Z4.a_2 next = (Z4.a_2) this.payload;
                // A null payload is allowed and makes the call do nothing but return
                // Unit.INSTANCE.
                if (next != null) {
                    next.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
