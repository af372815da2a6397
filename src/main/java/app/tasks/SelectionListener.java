package app.tasks;

import android.view.KeyEvent;
import android.view.View;

import app.settings.KeyCodes;
import vod.parser.CatalogItem;

/**
 * Keys on the filter grid of the movies/series screen: left or back returns to the series grid; a
 * held select key or the menu key opens the item menu of the focused item. Held keys beyond the
 * first repeat are swallowed.
 */
public final class SelectionListener implements View.OnKeyListener {
    public final VodBrowseFragment2.BrowseViews views;
    public final int kind;
    public final VodBrowseFragment2 fragment;

    public SelectionListener(VodBrowseFragment2.BrowseViews views, int kind, VodBrowseFragment2 fragment) {
        this.views = views;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (event.getRepeatCount() >= 2) {
            return true;
        }
        boolean menuKey = keyCode == KeyEvent.KEYCODE_MENU
                || (event.getRepeatCount() == 1 && KeyCodes.selectKeys.contains(keyCode));
        if (menuKey) {
            CatalogItem item = this.views.filterRow.currentItem();
            if (item != null) {
                ItemMenus.showItemMenuWithDefaults(this.fragment.M(), item, null, false, new DeferredRefresh(this.fragment, 0), 12);
            }
            return true;
        }
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || KeyCodes.backKeys.contains(keyCode))) {
            VodBrowseFragment2.updateGridLayout(this.fragment, false, true, false, false, 13);
            return true;
        }
        return false;
    }
}
