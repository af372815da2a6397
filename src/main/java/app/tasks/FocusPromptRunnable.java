/*
 * Runs after a grid view is laid out: it makes the view visible and focused and may then show a
 * prompt. The prompt is tried only when NetworkFlags.isEnabled() is false and the fragment's
 * filter row holds at least 20 items. It then passes CurrentItemChecker to Helpers.maybeShowPrompt
 * with the fragment's activity.
 */
package app.tasks;

import android.view.View;

import androidx.leanback.widget.BaseGridView;

import app.core.AppGlobals;
import app.runtime.Helpers;
import app.settings.NetworkFlags;

public final class FocusPromptRunnable implements Runnable {
    public final BaseGridView view;
    public final VodBrowseFragment2 fragment;

    public FocusPromptRunnable(BaseGridView view, VodBrowseFragment2 fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        VodBrowseFragment2 vodBrowseFragment2 = this.fragment;
        try {
            // Alpha is restored before requestFocus so the focused view is visible.
            view.setAlpha(1.0f);
            view.requestFocus();
            N4.f_2 lazyConfig = NetworkFlags.featureA;
            if (!NetworkFlags.isEnabled()) {
                VodBrowseFragment2.BrowseViews browseViews = vodBrowseFragment2.views;
                // The threshold is inclusive: 19 items skip the prompt and 20 allow it.
                if (browseViews.filterRow.adapter.items.size() >= 20) {
                    androidx.fragment.app.l_2 activity = vodBrowseFragment2.M();
                    Helpers.maybeShowPrompt(2, new CurrentItemChecker(vodBrowseFragment2), LanguageTable.instance, activity);
                }
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
