/*
 * Shows a failure popup after a provider could not be created, with a retry entry and a cancel
 * entry. It first checks that an optional view is still attached, so a late run does nothing once
 * that view is gone. The retry entry hands the fragment, provider tag, callback and title to a
 * TemplateLoader, and the cancel entry runs a no-op action. Any exception while building or
 * showing the popup is logged rather than thrown out of run().
 */
package app.tasks;

import android.view.View;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.dialogs.ActionPopup;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ErrorDialogTask implements Runnable {
    public final Z4.l_2 callback;
    public final ProviderEditFragment fragment;
    public final WeakReference viewRef;
    public final String tag;
    public final String title;

    public ErrorDialogTask(WeakReference weakReference, String str, ProviderEditFragment providerEditFragment, Z4.l_2 function, String str2) {
        this.viewRef = weakReference;
        this.tag = str;
        this.fragment = providerEditFragment;
        this.callback = function;
        this.title = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProviderEditFragment providerEditFragment = this.fragment;
        String str = this.tag;
        try {
            WeakReference weakReference = this.viewRef;
            // A null reference skips the check and the popup is shown anyway; only a cleared
            // reference or a detached view stops it.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            Provider findProvider = Catalog.findProvider(Catalog.INSTANCE, str);
            // If the tag matches no provider, the literal "err" appears both in the popup title
            // and as the retry entry's secondary text.
            String displayName = findProvider != null ? findProvider.getDisplayName() : "err";
            ActionPopup actionPopup = new ActionPopup(6, null, NavigatorApplication.instance.getString(R.string.dlg_providers_create_failed) + " (" + displayName + ")", false);
            // The retry entry carries a RefreshInterval of 30 × 1000 = 30000 ms.
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.cmn_retry), displayName, null, false, false, null, null, null, null, null, null, false, null, null, new RefreshInterval((long) (Integer.valueOf(30).doubleValue() * 1000)), false, new TemplateLoader(providerEditFragment, str, this.callback, this.title), 49148);
            ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.cmn_cancel), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, NoOpAction.INSTANCE, 65534);
            actionPopup.show(providerEditFragment.M());
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
