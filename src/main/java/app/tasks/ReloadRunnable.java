/*
 * Closes a progress dialog and then opens an ItemDetailDialog for the captured item in the
 * fragment's activity. Any exception is logged rather than thrown.
 */
package app.tasks;

import app.dialogs.ItemDetailDialog;
import app.dialogs.ProgressDialogHelper;
import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class ReloadRunnable implements Runnable {
public final ProgressDialogHelper loader;
public final CatalogItem item;
public final VodBrowseFragment2 fragment;

public ReloadRunnable(ProgressDialogHelper progressDialogHelper, CatalogItem catalogItem, VodBrowseFragment2 vodBrowseFragment2) {
        this.loader = progressDialogHelper;
        this.item = catalogItem;
        this.fragment = vodBrowseFragment2;
        }


@Override
public final void run() {
    try {
        // Cancelling comes first, so the progress dialog is gone even if building or showing the
        // detail dialog throws.
        this.loader.cancel();
        new ItemDetailDialog(this.item, true).showDialog(this.fragment.getActivity());

    } catch (Exception e) {
        AppGlobals.logError(e, null);
    }
}
}
