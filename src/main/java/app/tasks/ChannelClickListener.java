/*
 * Handles a click on a catalog entry in a VodBrowseFragment2 in one of two ways, picked by mode.
 * In both ways, a click on the fragment's placeholderItem or emptyItem does nothing.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import vod.parser.CatalogItem;

public final class ChannelClickListener implements View.OnClickListener {
    /**
     * The value 0 selects the entry in place and refreshes the grid. Any other value posts an
     * ActionTask3 for the entry together with a new progress dialog.
     */
    public final int mode;
    public final CatalogItem target;
    public final VodBrowseFragment2 host;

    public ChannelClickListener(int mode, VodBrowseFragment2 host, CatalogItem target) {
        this.mode = mode;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            VodBrowseFragment2 fragment = this.host;
            CatalogItem placeholder = fragment.placeholderItem;
            CatalogItem current = this.target;
            // Intrinsics.areEqual is a null-tolerant equals, so a null target is compared like any
            // other value instead of throwing.
            if (!Intrinsics.areEqual(current, placeholder) && !Intrinsics.areEqual(current, fragment.emptyItem)) {
                ProgressDialogHelper loading = new ProgressDialogHelper(fragment.getActivity());
                AppGlobals.post(new ActionTask3(current, fragment, loading, 10));
            }
            return;
        }
        VodBrowseFragment2 fragment = this.host;
        CatalogItem placeholder = fragment.placeholderItem;
        CatalogItem current = this.target;
        if (!Intrinsics.areEqual(current, placeholder) && !Intrinsics.areEqual(current, fragment.emptyItem)) {
            fragment.selectItem(current, false);
            VodBrowseFragment2.updateGridLayout(fragment, false, false, true, false, 11);
        }
    }
}
