package app.tasks;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.Pair;
import app.core.Unit;
import app.functions.Supplier;
import app.guide.Category;

/**
 * Modes 0 and 1 run the same query and differ only in the fifth flag and the last number. Mode 2
 * updates and returns Unit. Any other mode returns a Pair of the item and null.
 */
public final class ChannelAction implements Supplier {
    public final int mode;
    public final Category item;

    public ChannelAction(Category item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ChannelRepository.query(Scheduler.loader, item, false, false, false, false, 62);
            case 1:
                return ChannelRepository.query(Scheduler.loader, item, false, false, false, true, 30);
            case 2:
                ChannelRepository.update(Scheduler.loader, item, null, false, 2);
                return Unit.INSTANCE;
            default:
                return new Pair<>(item, null);
        }
    }
}
