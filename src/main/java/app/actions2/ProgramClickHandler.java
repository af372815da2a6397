package app.actions2;

import android.view.View;

/** The guide's channel buttons: kind 0 selects the previous channel, any other the next. */
public final class ProgramClickHandler implements View.OnClickListener {
    public final ProgramGuideController controller;
    public final int kind;

    public ProgramClickHandler(ProgramGuideController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            controller.selectPrevious();
        } else {
            controller.selectNext();
        }
    }
}
