package app.actions2;

import android.view.View;

/**
 * Clicks in the grid guide: kind 0 moves the window back, 1 opens the category list, 2 moves the
 * window forward, 3 acts on the info row.
 */
public final class SourceFactoryF implements View.OnClickListener {
    public final ProgramGuideController controller;
    public final int kind;

    public SourceFactoryF(ProgramGuideController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                controller.scrollBack();
                break;
            case 1:
                controller.showChannelList();
                break;
            case 2:
                controller.scrollForward();
                break;
            default:
                controller.refreshSelection();
                break;
        }
    }
}
