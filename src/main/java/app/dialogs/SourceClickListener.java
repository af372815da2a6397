/*
 * Click listener for two search-source buttons chosen by index: 0 opens a popup of the dialog's
 * search history, and any other index starts speech input. Both first call the application's
 * shouldThrottle and show only a message when it returns false.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.action.MultiActionHandler;
import app.settings.DialogUtils;
import app.tasks.ActionTask3;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SourceClickListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;
    public final SearchInputDialog owner;

    public SourceClickListener(Activity activity, SearchInputDialog owner, int index) {
        this.index = index;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchInputDialog searchDialog = owner;
        Activity currentActivity = activity;
        switch (index) {
            case 0: {
                // The popup and speech paths run only when shouldThrottle returns true; a false
                // result shows the fixed message instead.
                if (!NavigatorApplication.instance.shouldThrottle()) {
                    Context application = NavigatorApplication.instance;
                    DialogUtils.showMessage(currentActivity, application.getString(2131952067), null);
                } else {
                    Context application = NavigatorApplication.instance;
                    // The popup's title comes from an application string, and the leading 6 and
                    // false are passed through unchanged.
                    ActionPopup dialog = new ActionPopup(6, null, application.getString(2131951787), false);

                    // Each history entry becomes one item whose ActionTask3 (variant 15) carries
                    // the entry and activity back to the search dialog. An empty history still
                    // shows the popup, with no items.
                    for (String entry : searchDialog.history) {
                        ActionPopup.addItem(dialog, entry, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new ActionTask3(searchDialog, entry, currentActivity, 15), 65534);
                    }

                    dialog.show(currentActivity);
                }

                return;
            }
            default: {
                if (!NavigatorApplication.instance.shouldThrottle()) {
                    Context application = NavigatorApplication.instance;
                    DialogUtils.showMessage(currentActivity, application.getString(2131952067), null);
                } else {
                    // The SpeechDialog is constructed but not kept. Its MultiActionHandler
                    // (variant 3) links the result back to the search dialog and activity.
                    new SpeechDialog(currentActivity, new MultiActionHandler(searchDialog, 3, currentActivity));
                }

                return;
            }
        }
    }
}
