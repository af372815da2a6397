package app.tasks;

import android.view.KeyEvent;
import android.view.View;

import app.dialogs.SearchDialog;
import app.settings.KeyCodes;
import vod.parser.CatalogItem;

/**
 * Keys on a result grid, by kind. Kind 0 (the filter grid of the movies/series screen): left or
 * back returns to the series grid; a held select key or the menu key opens the item menu of the
 * focused item; held keys beyond the first repeat are swallowed. Kind 2 (the search dialog's
 * grid): the menu key opens the menu of the focused result, as a long click does. Other kinds
 * leave every key to the grid.
 */
public final class KeyEventHandler implements View.OnKeyListener {
    public final Object views;
    public final int kind;
    public final Object owner;

    public KeyEventHandler(Object views, int kind, Object owner) {
        this.views = views;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (kind == 0) {
            return onFilterGridKey(keyCode, event);
        }
        if (kind != 2 || keyCode != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            Object item = ((SearchDialog.DialogViews) views).presenter.currentItem();
            if (item != null) {
                SearchDialog.openItem((SearchDialog) owner, item);
            }
        }
        return true;
    }

    private boolean onFilterGridKey(int keyCode, KeyEvent event) {
        VodBrowseFragment2 fragment = (VodBrowseFragment2) owner;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (event.getRepeatCount() >= 2) {
            return true;
        }
        boolean menuKey = keyCode == KeyEvent.KEYCODE_MENU
                || (event.getRepeatCount() == 1 && KeyCodes.primaryKeys.contains(keyCode));
        if (menuKey) {
            CatalogItem item = ((VodBrowseFragment2.BrowseViews) views).filterRow.currentItem();
            if (item != null) {
                ItemMenus.showItemMenuWithDefaults(fragment.M(), item, null, false, new DeferredRefresh(fragment, 0), 12);
            }
            return true;
        }
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || KeyCodes.mediaKeys.contains(keyCode))) {
            VodBrowseFragment2.updateGridLayout(fragment, false, true, false, false, 13);
            return true;
        }
        return false;
    }
}
