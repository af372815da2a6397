/*
 * Shows a list in a BrowseFragment from a posted Runnable, but only if the lifecycle owner it was
 * given is still reachable and its state passes the check against RESUMED. With no owner reference
 * at all, it shows the list without any check. Exceptions are logged.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.List;

public final class BrowseFragment$ResumedRefreshTask implements Runnable {
    public final WeakReference ref;
    public final BrowseFragment browse;
    public final List items;

    public BrowseFragment$ResumedRefreshTask(WeakReference reference, BrowseFragment browse, List items) {
        this.ref = reference;
        this.browse = browse;
        this.items = items;
    }

    @Override
    public final void run() {
        try {
            WeakReference reference = this.ref;
            // A null reference skips every check below.
            if (reference != null) {
                // The owner is held weakly; once it has been collected, the task returns without
                // touching the fragment.
                androidx.lifecycle.k_2 owner = (androidx.lifecycle.k_2) reference.get();
                if (owner == null) {
                    return;
                }
                androidx.lifecycle.l_2 lifecycle = owner.v();
                if (lifecycle == null) {
                    return;
                }
                androidx.lifecycle.f_2.b_2 resumed = androidx.lifecycle.f_2.b_2.RESUMED;
                androidx.lifecycle.f_2.b_2 state = lifecycle.c;
                if (state == null || !state.a(resumed)) {
                    return;
                }
            }
            BrowseFragment.showItems(this.browse, this.items);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
