/*
 * Handles clicks on two FavoritesPanel buttons, chosen by action. Action 0 is the remove button,
 * which opens a popup titled with the remove string. Any other value is the search button, which
 * runs buildIndex when shouldThrottle returns true and shows the throttle message otherwise.
 */
package app.favorites;

import android.app.Activity;
import android.view.View;

import app.dialogs.ActionPopup;
import app.settings.DialogUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class PanelActionListener implements View.OnClickListener {
    public final int action;
    public final FavoritesPanel panel;

    public PanelActionListener(FavoritesPanel favoritesPanel, int i) {
        this.action = i;
        this.panel = favoritesPanel;
    }

    @Override
    public final void onClick(View view) {
        FavoritesPanel favoritesPanel = this.panel;
        switch (this.action) {
            case 0:
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                if (navigatorApplication == null) {
                    navigatorApplication = null;
                }
                ActionPopup actionPopup = new ActionPopup(6, null, navigatorApplication.getString(R.string.item_remove), false);
                // The getClass call only forces a NullPointerException on a null presenter.
                favoritesPanel.presenter.getClass();
                actionPopup.show(favoritesPanel.activity);
                break;
            default:
                NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
                if (navigatorApplication2 == null) {
                    navigatorApplication2 = null;
                }
                // A false result from shouldThrottle shows the msg_throttle message and opens no
                // search.
                if (!navigatorApplication2.shouldThrottle()) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    Activity activity = favoritesPanel.activity;
                    NavigatorApplication navigatorApplication3 = NavigatorApplication.instance;
                    if (navigatorApplication3 == null) {
                        navigatorApplication3 = null;
                    }
                    DialogUtils.showMessage(activity, navigatorApplication3.getString(R.string.msg_throttle), null);
                    break;
                } else {
                    // buildIndex returns without a popup when no grid item has a title, so the
                    // click then shows nothing.
                    favoritesPanel.buildIndex();
                    break;
                }
        }
    }
}
