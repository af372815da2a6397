package app.tasks;

import android.view.KeyEvent;
import android.view.View;

import app.dialogs.SearchDialog;

/**
 * Keys on a result grid, by kind. Kind 2 (the search dialog's grid): the menu key opens the menu
 * of the focused result, as a long click does. Other kinds leave every key to the grid.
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
}
