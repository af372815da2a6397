package app.actions2;

import app.settings.DialogUtils;

/**
 * Lazy layout values of the grid guide: kind 0 the left offset of the timeline in pixels, any
 * other kind how many channels fit left of the info row.
 */
public final class SourceFactoryJ implements Z4.a_2<Number> {
    public final ProgramGuideController controller;
    public final int kind;

    public SourceFactoryJ(ProgramGuideController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Number c() {
        if (kind == 0) {
            return Float.valueOf(DialogUtils.dpToPx(GuideState.CHANNEL_COLUMN_DP));
        }
        // A description at the top or bottom takes the room of some rows.
        if (controller.descriptionAtTop || controller.descriptionAtBottom) {
            return Integer.valueOf(controller.largePreview ? 1 : 2);
        }
        return Integer.valueOf(controller.views.leftCells.size());
    }
}
