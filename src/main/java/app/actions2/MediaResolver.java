package app.actions2;

import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Guide cell callbacks. Kind 0 gets a programme picked in a cell and hands it on like the info
 * row does; kind 1 gets what the info row now shows (a programme or a channel) and describes it.
 */
public final class MediaResolver implements Z4.l_2<Object, Unit> {
    public final ProgramGuideController controller;
    public final int kind;

    public MediaResolver(ProgramGuideController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Unit b(Object item) {
        ShowDescriptionView description = controller.views.descriptionView;
        if (kind == 0) {
            if (item instanceof Program) {
                controller.programHandler.b(item);
            }
        } else if (controller.descriptionAtTop || controller.descriptionAtBottom) {
            if (item instanceof Channel) {
                ShowDescriptionView.showChannel(description, (Channel) item);
            } else if (item != null) {
                ShowDescriptionView.bind(14, null, item, description, false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
