// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (obfuscated as h_2): a menu item; the platform MenuItem it wraps does the work.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public final class h_2 {
    private final MenuItem item;

    public h_2(MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
