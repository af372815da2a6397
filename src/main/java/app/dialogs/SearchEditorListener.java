/*
 * Editor-action listener for the search input. Any IME action other than none hides the keyboard
 * and moves focus to the search button, and the listener reports the event as handled.
 */
package app.dialogs;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchInputDialog searchOwner;
    public final Activity activity;

    public SearchEditorListener(SearchInputDialog searchOwner, Activity activity) {
        this.searchOwner = searchOwner;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean applied;
        // The low byte holds the IME action code. Code 0, IME_ACTION_UNSPECIFIED, returns false so
        // the default handling still applies.
        int imeAction = actionId & 0xFF;
        if (imeAction == 0) {
            applied = false;
        } else {
            SearchInputDialog dialog = this.searchOwner;
            dialog.hideKeyboard(this.activity);
            View searchButton = dialog.searchButton;
            searchButton.requestFocus();
            applied = true;
        }
        return applied;
    }
}
