/*
 * Handles a click on a SearchDialog filter button: the index given at construction picks the
 * category shown, with only index 2 passing true, and any other index, negative included,
 * dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

public final class GroupFilterClickListener implements View.OnClickListener {
  public final int index;
public final SearchDialog owner;

public GroupFilterClickListener(SearchDialog owner, int index) {
    
    this.index = index;
    this.owner = owner;

}

@Override
public void onClick(View view) {

    switch (this.index) {

        case 0:
            owner.showCategory("all", false);
            break;
        case 1:
            owner.showCategory("archive", false);
            break;
        case 2:
            owner.showCategory("vod", true);
            break;

        default:
            owner.dialog.dismiss();
            break;
    }

}
}
