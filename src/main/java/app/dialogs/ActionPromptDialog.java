/*
 * Shows a prompt with a message and two actions for one item id: add it to the saved list, or add
 * it and also raise the refresh flag. The open time, shifted by AppGlobals.timeOffset, is given to
 * both click listeners so they ignore clicks in the first second after the dialog appears.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.core.AppGlobals;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.R;

public final class ActionPromptDialog extends BaseDialog {
    public final int itemId;
    public final String text;

    public ActionPromptDialog(int itemId, String text) {
        super(23);
        this.itemId = itemId;
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_to_list;
    }

    @Override
    public void showDialog(Activity activity) {
        super.showDialog(activity);

        // Taken once per showing, so both listeners measure their one-second guard from the same
        // instant.
        long timestamp = System.currentTimeMillis() + AppGlobals.timeOffset;

        final Dialog binding = this.dialog;
        ((TextView)binding.findViewById(R.id.message)).setText(this.text);

        final Dialog binding1 = this.dialog;
        View addAction = binding1.findViewById(R.id.add_action);
        DialogUtils.setupFocusable(addAction);
        addAction.setOnClickListener(new AddToListClickListener(timestamp, this));

        final Dialog binding2 = this.dialog;
        View refreshAction = binding2.findViewById(R.id.refresh_action);
        DialogUtils.setupFocusable(refreshAction);
        refreshAction.setOnClickListener(new AddToListRefreshClickListener(timestamp, this));

        dialog.show();
    }
}
