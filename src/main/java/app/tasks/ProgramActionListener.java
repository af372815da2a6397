package app.tasks;

import android.app.Activity;
import android.view.View;

import app.dialogs.ChannelInfoDialog2;
import app.dialogs.ChannelMenu;
import app.guide.Program;

/** The info dialog's programme button: closes the dialog and opens the programme's action menu. */
public final class ProgramActionListener implements View.OnClickListener {
    public final Activity activity;
    public final ChannelInfoDialog2 dialog;

    public ProgramActionListener(Activity activity, ChannelInfoDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissIfShowing();
        new ChannelMenu(new Program(this.dialog.program), this.activity).show();
    }
}
