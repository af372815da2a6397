/*
 * Opens the browse fragment's menu, aimed at its current menu target, when a slash or menu key
 * that no view consumed is first pressed; every other key event is reported as not handled by
 * returning false.
 */
package app.live.player;

import kotlin.Unit;
import android.view.KeyEvent;
import android.view.View;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final BrowseFragment fragment;

    public UnhandledKeyListener(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        BrowseFragment browseFragment = this.fragment;
        Z4.l_2<? super View, Unit> handler = BrowseFragment.onViewClick;
        // Action 0 is ACTION_DOWN, and only a repeat count of 0 passes, so holding the key or
        // releasing it never opens the menu again.
        if (keyEvent.getAction() != 0 || keyEvent.getRepeatCount() != 0) {
            return false;
        }
        int keyCode = keyEvent.getKeyCode();
        // 76 is the slash key, 82 the menu key
        if (keyCode != 76 && keyCode != 82) {
            return false;
        }
        browseFragment.openMenu(browseFragment.getMenuTarget());
        return true;
    }
}
