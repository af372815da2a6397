/*
 * Collapses the EpgController's description view, but only while the controller's loaded flag is
 * false and the view exists. Any exception is logged rather than propagated to the code that runs
 * this task.
 */
package app.dialogs;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.core.AppGlobals;

public final class HideDescriptionTask implements Runnable {
    public final EpgController dialog;

    public HideDescriptionTask(EpgController epgController) {
        this.dialog = epgController;
    }

    @Override
    public final void run() {
        try {
            EpgController dialog = this.dialog;
            if (!dialog.loaded) {
                ShowDescriptionView descView = dialog.descriptionView;
                if (descView != null) {
                    descView.setExpanded(false);
                }
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
