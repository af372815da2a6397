/*
 * Decides how a BrowseFragment opens a target fragment. With the flag set it may open directly
 * with true. Otherwise it consults the callback and may open with false. When neither applies it
 * cancels the progress dialog held in state.k and completes the open. Every requestOpen path
 * passes the same callback and dialog along.
 */
package app.live.player;

import Z4.a_2;
import a5.m_2;
import androidx.fragment.app.k_2;
import app.actions.BaseFragment;
import app.defaults.Catalog;
import app.defaults.Catalog.ProviderEntry;
import app.defaults.ProviderBase;
import app.dialogs.ProgressDialogHelper;
import studio.daldefen.ottnavigator.BrowseFragment;

import java.util.Collection;
import java.util.List;

public final class ConditionalRunnable implements Runnable {
    public final boolean enabled;
    public final BrowseFragment fragment;
    public final k_2 target;
    public final a_2 callback;
    public final m_2 state;

    public ConditionalRunnable(boolean enabled, BrowseFragment fragment, BaseFragment target, a_2 callback, m_2 state) {
        this.enabled = enabled;
        this.fragment = fragment;
        this.target = target;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        BrowseFragment fragment = this.fragment;
        k_2 target = this.target;
        a_2 callback = this.callback;
        m_2 state = this.state;
        // The direct path is taken when the provider catalog is empty, or otherwise only after
        // scanning it; a List is always a Collection, so the test below reduces to a non-emptiness
        // check.
        if (enabled) {
            List<ProviderEntry> list = Catalog.providers;
            if ((!(list instanceof Collection) || !list.isEmpty())) {
                boolean hasCustomHeaders = false;
                // Stops at the first provider reporting custom headers; if any does, control falls
                // through to the callback check below as if the flag were off.
                for (ProviderEntry entry : list) {
                    ProviderBase base = entry.provider;
                    if (base.hasCustomHeaders()) {
                        hasCustomHeaders = true;
                        break;
                    }
                }
                // Only when no provider has custom headers
                if (!hasCustomHeaders) {
                    fragment.requestOpen((BaseFragment) target, true, callback, (ProgressDialogHelper) state.k);
                    return;
                }
            } else {
                fragment.requestOpen((BaseFragment) target, true, callback, (ProgressDialogHelper) state.k);
                return;
            }
        }
        // A null callback, or one whose c returns true, skips this branch and goes on to cancel
        // the dialog and complete the open.
        if (callback != null && !((Boolean) callback.c()).booleanValue()) {
            fragment.requestOpen((BaseFragment) target, false, callback, (ProgressDialogHelper) state.k);
            return;
        }
        ProgressDialogHelper dialog = (ProgressDialogHelper) state.k;
        if (dialog != null) {
            dialog.cancel();
        }
        fragment.completeOpen((BaseFragment) target);
    }
}
