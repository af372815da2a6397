/*
 * On a long click, asks ParentalControl to check settings access for the fragment's activity,
 * passing an IndexedSupplier with index 0 as the action to run.
 */
package app.live.player;

import android.view.View;

import androidx.fragment.app.l_2;
import app.catalog.ParentalControl;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class LongClickHandler implements View.OnLongClickListener {
    public final BrowseFragment fragment;

    public LongClickHandler(BrowseFragment browseFragment) {
        fragment = browseFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        l_2 activity = fragment.M();
        IndexedSupplier onAccess = new IndexedSupplier(fragment, 0);
        ParentalControl.INSTANCE.checkSettingsAccess(onAccess, activity);
        // Returning true marks the long click as consumed.
        return true;
    }
}
