/*
 * Handles two search-dialog buttons chosen by index: 0 opens a SpeechDialog whose result goes to a
 * GroupResultCallback, and any other index opens a popup of recent searches. Each branch first
 * asks NavigatorApplication.shouldThrottle(). When that returns false, the user sees the
 * dlg_wait_and_try message instead of the action.
 */
package app.dialogs;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import app.settings.DialogUtils;
import app.tasks.ActionTask3;

public final class ActionClickListener implements View.OnClickListener {
	public final int index;
	public final SearchDialog owner;
	/**
	 * Passed on to the speech callback or to each popup item's task, so whichever path runs can
	 * update the dialog's views with the chosen text.
	 */
	public final SearchDialog.DialogViews listener;

	public ActionClickListener(SearchDialog searchDialog, SearchDialog.DialogViews dialogViews, int index) {
		this.index = index;
		this.owner = searchDialog;
		this.listener = dialogViews;
	}

	@Override
	public final void onClick(View view) {
		SearchDialog.DialogViews listener = this.listener;
		SearchDialog owner = this.owner;
		// Index 0 comes from the voice button wiring; every other value, not just 1, takes the
		// recent-searches path.
		switch (index) {
			case 0:
				NavigatorApplication navigatorApplication = NavigatorApplication.instance;
				// The action runs only when shouldThrottle() returns true; false leads to the
				// message branch.
				if (!(navigatorApplication == null ? null : navigatorApplication).shouldThrottle()) {
					Activity activity = owner.activity;
					NavigatorApplication navigatorApplication2 = NavigatorApplication.instance;
					DialogUtils.showMessage(activity, (navigatorApplication2 == null ? null : navigatorApplication2).getString(R.string.dlg_wait_and_try), null);
				} else {
					new SpeechDialog(owner.activity, new GroupResultCallback(owner, listener));
				}
				break;
			default:
				NavigatorApplication navigatorApplication3 = NavigatorApplication.instance;
				if (!(navigatorApplication3 == null ? null : navigatorApplication3).shouldThrottle()) {
					Activity activity2 = owner.activity;
					NavigatorApplication navigatorApplication4 = NavigatorApplication.instance;
					DialogUtils.showMessage(activity2, (navigatorApplication4 == null ? null : navigatorApplication4).getString(R.string.dlg_wait_and_try), null);
				} else {
					NavigatorApplication navigatorApplication5 = NavigatorApplication.instance;
					// The popup is titled with dlg_rec and created with type 6 and no owner view.
					ActionPopup actionPopup = new ActionPopup(6, null, (navigatorApplication5 == null ? null : navigatorApplication5).getString(R.string.dlg_rec), false);
					// recentSearches passes through O4.n_2.F with EmptyList.INSTANCE first. Each resulting
					// key becomes one popup item whose ActionTask3 carries the key and the dialog
					// views.
					for (String key : (ArrayList<String>) O4.n_2.F(owner.recentSearches, EmptyList.INSTANCE)) {
						ActionTask3 actionTask = new ActionTask3(owner, key, listener, 14);
						ActionPopup.addItem(actionPopup, key, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, actionTask, 65534);
					}
					// The popup is shown even when the loop added no items, for example with no
					// recent searches stored.
					actionPopup.show(owner.activity);
				}
		}
	}
}
