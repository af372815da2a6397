/*
 * Runs one of several actions on a BrowseFragment, chosen by the index fixed at construction, and
 * returns Unit, except for index 1, which returns a new BrowseFragment$LifecycleListener for the
 * fragment.
 */
package app.live.player;

import kotlin.Unit;
import Z4.a_2;
import androidx.fragment.app.l_2;
import app.dialogs.ProgressDialogHelper;
import app.tasks.ActionTask3;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class IndexedSupplier implements a_2 {
    public final int index;
    public final BrowseFragment fragment;

    public IndexedSupplier(BrowseFragment browseFragment, int index) {
        this.index = index;
        fragment = browseFragment;
    }

    @Override
    public final Object c() {
        switch (index) {
            // Creates a ProgressDialogHelper on the activity from M and posts an ActionTask3 built
            // with that activity and dialog to AppGlobals; LongClickHandler uses this index.
            case 0: {
                l_2 activity = fragment.M();
                ProgressDialogHelper dialog = new ProgressDialogHelper(activity);
                AppGlobals.post(new ActionTask3(activity, dialog, (a_2) null, 20));
                return Unit.INSTANCE;
            }
            case 1:
                return new studio.daldefen.ottnavigator.BrowseFragment$LifecycleListener(fragment);
            case 2:
                fragment.updateLayout(true, false);
                return Unit.INSTANCE;
            // Any index other than 0, 1 or 2 behaves exactly like 2.
            default:
                fragment.updateLayout(true, false);
                return Unit.INSTANCE;
        }
    }
}
