/*
 * Click listener for a PlaybackPreviewDialog button: mode 0 releases the dialog, and every other
 * mode opens its menu through showMenu.
 */
package app.dialogs;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public ModeClickListener(PlaybackPreviewDialog dialog, int modeCode) {
        target = dialog;
        mode = modeCode;
    }

    public final int mode;
    public final PlaybackPreviewDialog target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                target.release();
                break;
            default:
                target.showMenu();
        }
    }
}
