/*
 * Runs one of four calls on a Category in c(), chosen by mode. Modes 0 and 1 return channel
 * listings from ChannelRepository that differ in one boolean flag and in the final int, mode 2
 * runs an update and returns Unit.INSTANCE, and any other mode returns a new N4.d_2 built from the
 * category and null.
 */
package app.tasks;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.guide.Category;

public final class ChannelAction implements Z4.a_2 {
    public final int mode;
    public final Category item;

    public ChannelAction(Category item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                return ChannelRepository.listChannels(Scheduler.loader, item, false, false, false, false, 62);
            case 1:
                return ChannelRepository.listChannels(Scheduler.loader, item, false, false, false, true, 30);
            case 2:
                ChannelRepository.update(Scheduler.loader, item, null, false, 2);
                return Unit.INSTANCE;
            default:
                return new N4.d_2<>(item, null);
        }
    }
}
