/*
 * Finishes a refresh: closes the progress dialog, then opens item with no back item, or shows an
 * error message when no item came back.
 */
package app.tasks;

import app.dialogs.ProgressDialogHelper;
import app.core.AppGlobals;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;

public final class VodRefreshTask implements Runnable {
    public final ProgressDialogHelper progress;
    public final CatalogItem item;
    public final VodBrowseFragment owner;

    public VodRefreshTask(ProgressDialogHelper progress, CatalogItem item, VodBrowseFragment owner) {
        this.progress = progress;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.progress.cancel();
            CatalogItem item = this.item;
            if (item != null) {
                // Flags 6 keep item as given and clear the back item, in the same way as
                // reload(true).
                VodBrowseFragment.openItem(this.owner, item, null, 6);
            } else {
                DialogUtils.showMessage(this.owner.g(), NavigatorApplication.instance.getString(2131951996), null);
            }
        } catch (Exception error) {
            AppGlobals.logError(error, null);
        }
    }
}
