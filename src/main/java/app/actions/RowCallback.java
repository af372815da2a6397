package app.actions;

import app.tasks.ActionTask;
import app.tasks.VodBrowseFragment2;
import vod.parser.CatalogItem;

/**
 * Selection callbacks of the movies/series screen. Kind 5: an item chosen in the series grid is
 * selected (after a short wait, so fast scrolling only loads the last one). Kind 6: an item chosen
 * in the filter grid shows its poster.
 */
public final class RowCallback implements Z4.l_2 {
    public final int kind;
    public final Object owner;

    public RowCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object item) {
        if (item == null) {
            return N4.j_2.a;
        }
        if (this.kind == 5) {
            ((VodBrowseFragment2) this.owner).selectItem((CatalogItem) item, true);
        } else {
            new ActionTask((VodBrowseFragment2.BrowseViews) this.owner, (CatalogItem) item, 0).c();
        }
        return N4.j_2.a;
    }
}
