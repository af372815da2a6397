/*
 * Makes the search dialog's bottom bar visible when run, and logs any exception through AppGlobals
 * instead of letting it reach the caller.
 */
package app.dialogs;

import android.view.View;

import app.core.AppGlobals;

public final class ShowPanelRunnable implements Runnable {
  public final SearchDialog panel;

public ShowPanelRunnable(SearchDialog panel) {
    
    this.panel = panel;

}

@Override
public void run() {
    
    try {

        this.panel.views.bottomBar.setVisibility(View.VISIBLE);

    } catch (Exception e) {
        AppGlobals.logError(e, null);
    }

}
}
