/*
 * Applies a two-collection selection to channels: the first collection gets a state switched on,
 * the second gets it switched off, and then the optional callback runs. Mode 0 writes through
 * ChannelRepository.updateFlag on the scheduler's loader, mode 1 sets or clears each channel's
 * favorite, and any other mode sets hidden. Modes other than 0 write straight into each channel's
 * ChannelState and trigger the filter's save job.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.guide.Channel;

import java.util.Collection;
import java.util.Iterator;

public final class SelectionUpdater implements Z4.p_2 {
    public final int mode;
    public final Z4.a_2 callback;

    public SelectionUpdater(Z4.a_2 supplier, int i) {
        this.mode = i;
        this.callback = supplier;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Z4.a_2 supplier = this.callback;
        int i = this.mode;
        Collection collection = (Collection) obj;
        Collection collection2 = (Collection) obj2;
        switch (i) {
            case 0:
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Each channel is written separately through updateFlag, with null and 1
                    // passed unchanged for every call.
                    ChannelRepository.updateFlag(Scheduler.loader, null, (Channel) it.next(), true, 1);
                }
                Iterator it2 = collection2.iterator();
                while (it2.hasNext()) {
                    ChannelRepository.updateFlag(Scheduler.loader, null, (Channel) it2.next(), false, 1);
                }
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
            case 1:
                Iterator it3 = collection.iterator();
                while (it3.hasNext()) {
                    ChannelState epg = ((Channel) it3.next()).getEpg();
                    // Selected channels get TRUE. The save job is triggered once per channel, not
                    // once per batch.
                    epg.favorite = Boolean.TRUE;
                    Unit unit = Unit.INSTANCE;
                    Scheduler.filter.saveJob.trigger();
                }
                Iterator it4 = collection2.iterator();
                while (it4.hasNext()) {
                    ChannelState epg2 = ((Channel) it4.next()).getEpg();
                    // Deselected channels get null rather than FALSE, so they lose any stored
                    // favorite value.
                    epg2.favorite = null;
                    Unit unit2 = Unit.INSTANCE;
                    Scheduler.filter.saveJob.trigger();
                }
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
            default:
                Iterator it5 = collection.iterator();
                while (it5.hasNext()) {
                    ChannelState epg3 = ((Channel) it5.next()).getEpg();
                    // Only channels not already hidden are written and trigger a save, so a
                    // re-sent selection adds no work.
                    if (!Intrinsics.areEqual(epg3.hidden, Boolean.TRUE)) {
                        epg3.hidden = Boolean.TRUE;
                        Unit unit3 = Unit.INSTANCE;
                        Scheduler.filter.saveJob.trigger();
                    }
                }
                Iterator it6 = collection2.iterator();
                while (it6.hasNext()) {
                    Channel channel = (Channel) it6.next();
                    ChannelState epg4 = channel.getEpg();
                    // A channel whose hidden value is already FALSE is skipped. A null value
                    // passes this check, so a channel without p_k is written null again and still
                    // triggers a save.
                    if (!Intrinsics.areEqual(epg4.hidden, Boolean.FALSE)) {
                        // Channels carrying the p_k attribute keep an explicit FALSE; all others
                        // are reset to null.
                        if (channel.getAttribute("p_k") != null) {
                            epg4.hidden = Boolean.FALSE;
                        } else {
                            epg4.hidden = null;
                        }
                        Unit unit4 = Unit.INSTANCE;
                        Scheduler.filter.saveJob.trigger();
                    }
                }
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
        }
    }
}
