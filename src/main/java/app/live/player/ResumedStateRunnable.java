/*
 * Shows a list of items in a BrowseFragment. When an owner reference is given, it does so only
 * while that owner is still reachable and its lifecycle state passes the a check against RESUMED.
 * Any exception is logged.
 */
package app.live.player;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.lifecycle.f_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.l_2;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class ResumedStateRunnable implements Runnable {
    public final WeakReference<k_2> ownerRef;
    public final BrowseFragment fragment;
    public final List items;

    public ResumedStateRunnable(WeakReference<k_2> weakReference, BrowseFragment browseFragment, List list) {
        this.ownerRef = weakReference;
        this.fragment = browseFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        try {
            WeakReference<k_2> weakRef = this.ownerRef;
            // A null reference disables the check, so the items are shown unconditionally.
            if (weakRef != null) {
                k_2 owner = (k_2) weakRef.get();
                // Each failed condition returns quietly: the owner was collected, v gave no
                // lifecycle, or there is no state or the state fails the RESUMED check.
                if (owner == null) {
                    return;
                }
                l_2 lifecycle = owner.v();
                if (lifecycle == null) {
                    return;
                }
                f_2.b_2 state = lifecycle.c;
                if (state == null || !state.a(f_2.b_2.RESUMED)) {
                    return;
                }
            }
            BrowseFragment.showItems(this.fragment, this.items);
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
