/*
 * Click handler for the detail dialog's two child-related buttons, chosen by mode: 0 closes the
 * dialog and plays the item, and any other mode opens a ChannelRowsDialog for the item.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.catalog.CatalogManager;
import app.catalog.Scheduler;

public final class DetailClickListener implements View.OnClickListener {
    public DetailClickListener(ItemDetailDialog itemDetailDialog, FragmentActivity activity, int modeCode) {
        mode = modeCode;
        detail = itemDetailDialog;
        this.activity = activity;
    }

    public final int mode;
    public final ItemDetailDialog detail;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        ItemDetailDialog dialog = detail;
        switch (mode) {
            case 0:
                // In compact mode playback starts only when the item has no children; otherwise
                // the click is ignored and the dialog stays open.
                if (!detail.compact || detail.item.children.isEmpty()) {
                    dialog.dismissIfShowing();
                    CatalogManager.playNode(Scheduler.sorter, activity, dialog.item, false, false, 28);
                }
                return;
            default:
                new ChannelRowsDialog(detail.item).showDialog(activity);
        }
    }
}
