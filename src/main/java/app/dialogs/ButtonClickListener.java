/*
 * Maps a click on one search-dialog button, chosen by index, to an action: 0 launches settings
 * page 3, 1 to 3 show the "live", "future" or "dirs" results, and any other index dismisses the
 * dialog.
 */
package app.dialogs;

import android.view.View;

import app.settings2.SettingsPageFactory;

public final class ButtonClickListener implements View.OnClickListener {
	public final int index;
	public final SearchDialog owner;

	public ButtonClickListener(SearchDialog searchDialog, int index) {
		this.index = index;
		this.owner = searchDialog;
	}

	@Override
	public final void onClick(View view) {
		SearchDialog searchDialog = this.owner;
		switch (index) {
			case 0:
				new SettingsPageFactory(3).launch(searchDialog.activity, null);
				break;
			case 1:
				// The flag passed along differs by category: true for "live" and "dirs", false for
				// "future".
				searchDialog.showCategory("live", true);
				break;
			case 2:
				searchDialog.showCategory("future", false);
				break;
			case 3:
				searchDialog.showCategory("dirs", true);
				break;
			default:
				searchDialog.dialog.dismiss();
		}
	}
}
