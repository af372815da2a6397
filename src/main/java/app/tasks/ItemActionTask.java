/*
 * Forwards a category to a callback when run. Branches 0, 1 and any value above 2 pass the
 * Category object itself, while branch 2 passes only its name.
 */
package app.tasks;

import kotlin.Unit;
import app.guide.Category;

public final class ItemActionTask implements Z4.a_2 {
    public final int branch;
    public final Z4.l_2 callback;
    public final Category item;

    public ItemActionTask(Z4.l_2 callback, Category category, int branch) {
        this.branch = branch;
        this.callback = callback;
        this.item = category;
    }

    @Override
    public final Object c() {
        switch (this.branch) {
            case 0:
                this.callback.b(this.item);
                return Unit.INSTANCE;
            case 1:
                this.callback.b(this.item);
                return Unit.INSTANCE;
            case 2:
                // In this branch the same callback receives a String instead of a Category, so
                // what it gets depends on the branch chosen at construction.
                Category item = this.item;
                String name = item.name;
                this.callback.b(name);
                return Unit.INSTANCE;
            default:
                this.callback.b(this.item);
                return Unit.INSTANCE;
        }
    }
}
