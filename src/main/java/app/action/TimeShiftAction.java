package app.action;

import kotlin.Unit;
import app.tasks.EpgTimelineController;

/** Moves the guide's time window by a number of hours (back when negative) and reloads it. */
public final class TimeShiftAction implements Z4.a_2 {
    public final EpgTimelineController controller;
    public final int hours;
    public final int kind;

    public TimeShiftAction(EpgTimelineController controller, int hours, int kind) {
        this.controller = controller;
        this.hours = hours;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        this.controller.rebuildTimeline(this.hours, false);
        return Unit.INSTANCE;
    }
}
