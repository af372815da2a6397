/*
 * Unhides hidden entries and then builds a new SourcePickerDialog for the owner's activity and
 * result callback. Kind 0 works on the channels of the owner's source, and any other kind works on
 * categories. A lazily computed int array of channel numbers acts as a filter, and when it is
 * empty every entry qualifies. The channel branch builds the dialog with the same source, the
 * category branch with no source.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.guide.Category;
import app.guide.Channel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshTask implements Z4.a_2 {
    /**
     * Lazy value cast to an int array of channel numbers; it is read again on each check rather
     * than stored in a local.
     */
    public final N4.f_2 filterSupplier;
    public final SourcePickerDialog owner;
    public final int kind;

    public RefreshTask(SourcePickerDialog owner, N4.f_2 lazy, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.filterSupplier = lazy;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            default: {
                // Unhides every category that has channels passing the filter
                Iterable iterable = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                ArrayList list = new ArrayList<>();
                nextCategory:
                for (Object object : iterable) {
                    Category category = (Category) object;
                    if (((int[]) this.filterSupplier.getValue()).length != 0) {
                        List channels = ChannelRepository.listChannels(Scheduler.loader, category, false, true, false, false, 50);
                        if (channels.isEmpty()) {
                            continue;
                        }
                        Iterator iterator = channels.iterator();
                        Channel channel;
                        do {
                            if (!iterator.hasNext()) {
                                continue nextCategory;
                            }
                            channel = (Channel) iterator.next();
                        } while (!O4.h_2.e((int[]) this.filterSupplier.getValue(), channel.channelNumber));
                    }
                    list.add(object);
                }
                ArrayList states = new ArrayList<>(O4.j_2.l(list));
                for (Category category : (ArrayList<Category>) list) {
                    states.add(category.getCurrentPrograms());
                }
                // Only items whose hidden is exactly TRUE change; null and FALSE are left alone,
                // and the filter is refreshed after each change.
                for (CategoryItem item : (ArrayList<CategoryItem>) states) {
                    if (Intrinsics.areEqual(item.hidden, Boolean.TRUE)) {
                        item.hidden = Boolean.FALSE;
                        Scheduler.filter.refresh();
                    }
                }
                new SourcePickerDialog(this.owner.activity, null, null, this.owner.onResult, true, null, 32);
                return Unit.INSTANCE;
            }
            case 0:
        }
        // Unhides every channel of the source that passes the filter
        Iterable iterable = ChannelRepository.listChannels(Scheduler.loader, this.owner.source, false, true, false, false, 50);
        ArrayList list = new ArrayList<>();
        for (Object object : iterable) {
            Channel channel = (Channel) object;
            // A channel qualifies when the filter is empty or its channelNumber passes the check
            // against the array.
            if (((int[]) this.filterSupplier.getValue()).length == 0 || O4.h_2.e((int[]) this.filterSupplier.getValue(), channel.channelNumber)) {
                list.add(object);
            }
        }
        ArrayList states = new ArrayList<>(O4.j_2.l(list));
        for (Channel channel : (ArrayList<Channel>) list) {
            states.add(channel.getEpg());
        }
        // Each channel state that is unhidden triggers the filter's save job, whereas the category
        // branch calls refresh.
        for (ChannelState state : (ArrayList<ChannelState>) states) {
            if (Intrinsics.areEqual(state.hidden, Boolean.TRUE)) {
                state.hidden = Boolean.FALSE;
                Scheduler.filter.saveJob.trigger();
            }
        }
        new SourcePickerDialog(this.owner.activity, this.owner.source, null, this.owner.onResult, true, null, 32);
        return Unit.INSTANCE;
    }
}
