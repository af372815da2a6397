package app.tasks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.settings.DialogUtils;

/** The provider dialog's share-log button: sends the version text through the system share sheet. */
public final class ShareLogClickListener implements View.OnClickListener {
    public final Navigator navigator;
    public final Activity activity;
    public final String text;
    public final int kind;

    public ShareLogClickListener(Navigator navigator, Activity activity, String text, int kind) {
        this.navigator = navigator;
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, this.text);
        try {
            this.activity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            DialogUtils.showMessage(this.activity, e.getMessage(), null);
        }
    }
}
