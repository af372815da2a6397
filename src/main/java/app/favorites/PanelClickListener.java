/*
 * Handles clicks on three FavoritesPanel buttons, chosen by action. Action 0 is play and runs the
 * presenter's onStart. Action 1 is add and opens a popup titled with the add string when
 * shouldThrottle returns true. Any other value is refresh, which calls the presenter's refresh.
 */
package app.favorites;

import android.app.Activity;
import android.view.View;

import app.dialogs.ActionPopup;
import app.settings.DialogUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final FavoritesPanel panel;

    public PanelClickListener(FavoritesPanel favoritesPanel, int i) {
        this.action = i;
        this.panel = favoritesPanel;
    }

    @Override
    public final void onClick(View view) {
        FavoritesPanel favoritesPanel = this.panel;
        switch (this.action) {
            case 0:
                favoritesPanel.presenter.onStart.c();
                break;
            case 1:
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                if (navigatorApplication == null) {
                    navigatorApplication = null;
                }
                // When shouldThrottle returns false, the msg_throttle message is shown instead of
                // the popup.
                if (!navigatorApplication.shouldThrottle()) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    Activity activity = favoritesPanel.activity;
                    NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
                    if (navigatorApplication2 == null) {
                        navigatorApplication2 = null;
                    }
                    DialogUtils.showMessage(activity, navigatorApplication2.getString(R.string.msg_throttle), null);
                    break;
                } else {
                    ActionPopup actionPopup = new ActionPopup(6, null, (navigatorApplication == null ? null : navigatorApplication).getString(R.string.item_add), false);
                    favoritesPanel.presenter.getClass();
                    actionPopup.show(favoritesPanel.activity);
                    break;
                }
            // Both add branches break before this label, so only action values other than 0 and 1
            // reach refresh.
            default:
                // For FavoritesPresenter, refresh runs onEmpty and then onStart, so it ends with
                // the same call play makes.
                favoritesPanel.presenter.refresh();
                break;
        }
    }
}
