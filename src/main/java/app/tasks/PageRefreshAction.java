/*
 * Zero-argument action that makes its Navigator reload its items and returns Unit.INSTANCE.
 */
package app.tasks;

import kotlin.Unit;

public final class PageRefreshAction implements Z4.a_2 {
    public final Navigator page;

    public PageRefreshAction(Navigator navigator) {
        this.page = navigator;
    }

    @Override
    public final Object c() {
        this.page.reloadItems();
        return Unit.INSTANCE;
    }
}
