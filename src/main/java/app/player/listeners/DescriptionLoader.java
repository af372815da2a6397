/*
 * Builds the data shown by a ShowDescriptionView for one item (a channel, program, virtual
 * category or catalog stream) and posts the finished result to the main handler as an
 * ApplyDescriptionRunnable. The view's requestId is compared with this loader's generation both
 * before the work starts and again just before posting, so a newer request made in the meantime
 * makes this one drop its result. The view's lastItem and lastEvent weak references are read to
 * skip repeated work and are written for the next load. For a channel, the current program, recent
 * entries and upcoming entries come from the Scheduler's loader and parser. Catalog streams also
 * start a provider lookup through a DescriptionCallback that carries the same generation.
 */
package app.player.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.os.Handler;

import app.core.AppGlobals;
import app.cache.io.ConfigHolder;
import app.guide.Channel;
import app.guide.Program;
import app.guide.VirtualCategory;
import app.defaults.Catalog;
import app.provider.StreamProvider;
import app.settings2.AppSettings;
import vod.parser.CatalogItem;
import app.util.TimeUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;

import app.catalog.ChannelRepository;
import app.catalog.EpgLoader;
import app.catalog.Scheduler;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class DescriptionLoader implements Z4.a_2 {
    /**
     * Captured when the loader is created and compared with view.requestId; a mismatch means a
     * newer request exists, so this result is thrown away.
     */
    public final int generation;
    public final ShowDescriptionView descriptionView;
    public final Object item;
    public final boolean channelOSD;
    /**
     * When true, the work is redone even if the item equals the view's last item.
     */
    public final boolean cachedChange;
    /**
     * Passed only to the DescriptionCallback created for catalog streams.
     */
    public final Z4.a_2 invalidate;

    @Override
    public final Object c() {
        ShowDescriptionView view = descriptionView;
        int latest = view.requestId.get();
        int gen = generation;
        Unit result;
        // A stale request returns Unit without touching the view.
        if (gen != latest) {
            result = Unit.INSTANCE;
        } else {
            Reference reference = view.lastItem;
            Object previous = reference != null ? reference.get() : null;
            Object item = this.item;
            // A lastItem reference that has been cleared reads as null, so it counts as equal only
            // when the item itself is null.
            boolean sameItem = Intrinsics.areEqual(previous, item);
            boolean channelOSD = this.channelOSD;
            // The same item shown again, outside channel OSD and without a cached change, needs no
            // new work.
            if (sameItem && !channelOSD && !cachedChange) {
                result = Unit.INSTANCE;
            } else {
                view.lastItem = new WeakReference<>(item);
                // Each a5.m_2 box carries one value in its k field; all the boxes are handed to
                // ApplyDescriptionRunnable, and unset ones stay null.
                a5.m_2 event = new a5.m_2();
                event.k = item instanceof ConfigHolder ? (ConfigHolder) item : null;
                a5.m_2 channelName = new a5.m_2();
                a5.m_2 channel = new a5.m_2();
                a5.m_2 cachedProgram = new a5.m_2();
                a5.m_2 current = new a5.m_2();
                a5.m_2 next = new a5.m_2();
                a5.m_2 stream = new a5.m_2();
                if (item instanceof VirtualCategory) {
                    HashSet channels = ((VirtualCategory) item).selectedChannels;
                    Object first;
                    if (channels != null) {
                        first = O4.n_2.y(channels);
                    } else {
                        first = null;
                    }
                    // The element taken from selectedChannels is used as the program only when it
                    // is a Program; anything else leaves the program null.
                    cachedProgram.k = first instanceof Program ? (Program) first : null;
                } else if (item instanceof Channel) {
                    channel.k = item;
                    channelName.k = ((Channel) item).getDisplayName();
                    long offset;
                    if (((Channel) channel.k).catchupEnabled) {
                        // With catch-up enabled, the offset is the TimeWarp setting in hours
                        // converted to milliseconds; for example, TimeWarp 2 gives 7,200,000 ms.
                        // Without catch-up, the offset is zero.
                        offset = (long) ((double) 3600000L * (int) AppSettings.TimeWarp.getInt(true));
                    } else {
                        offset = 0L;
                    }
                    Program channelProgram = ChannelRepository.currentProgram(Scheduler.loader, (Channel) channel.k, false, offset, 2);
                    cachedProgram.k = channelProgram;
                    // The past and upcoming lists are loaded only for live time (zero offset) and
                    // for programs that are not films.
                    if (offset == 0L && !channelProgram.isFilm()) {
                        if (view.pastEventsView != null) {
                            EpgLoader repository = Scheduler.parser;
                            Channel selected = (Channel) channel.k;
                            int count = view.pastEventCount;
                            // A pastEventCount of -1 means the count is derived: eventCount when
                            // the channel has catch-up, otherwise 0.
                            if (count == -1) {
                                if (selected.catchupEnabled) {
                                    count = view.eventCount;
                                } else {
                                    count = 0;
                                }
                            }
                            // One millisecond past the program start is passed as the reference
                            // point for the recent entries.
                            current.k = repository.getRecentEntries(selected, count, ((Program) cachedProgram.k).getStartMillis() + 1L);
                        }
                        if (view.nextEventsView != null) {
                            EpgLoader repository = Scheduler.parser;
                            Channel selected = (Channel) channel.k;
                            int count = view.eventCount;
                            // The query starts 1 ms before the current program ends and spans
                            // TimeUtils.hours(3) per requested event; for example, a count of 4
                            // spans four such blocks past the start.
                            long from = ((Program) cachedProgram.k).getEndMillis() - 1L;
                            // A null channel or a count below 1 yields an empty list without
                            // querying.
                            next.k = selected != null && count >= 1
                                    ? EpgLoader.queryEntries(repository, selected, from, TimeUtils.hours(Integer.valueOf(3)) * count + from, count, false, 16)
                                    : EmptyList.INSTANCE;
                        }
                    }
                } else if (item instanceof Program) {
                    cachedProgram.k = item;
                } else if (item instanceof CatalogItem) {
                    stream.k = item;
                    CatalogItem streamItem = (CatalogItem) item;
                    event.k = streamItem.config;
                    StreamProvider provider = Catalog.providerFor(streamItem);
                    if (provider != null) {
                        // The callback carries the same generation, so its result can be matched
                        // against the view's latest request as well.
                        provider.loadStreamInfo(streamItem, new DescriptionCallback(gen, 0, this.invalidate, view));
                    }
                }
                Object programValue = cachedProgram.k;
                if (programValue != null) {
                    // The channel is looked up again from the program's channelName; if no channel
                    // is found or it has no display name, the earlier name is kept.
                    Channel found = ChannelRepository.findChannel(Scheduler.loader, ((Program) programValue).channelName);
                    channel.k = found;
                    String name;
                    if (found == null || (name = found.getDisplayName()) == null) {
                        name = (String) channelName.k;
                    }
                    channelName.k = name;
                    if (!((Program) cachedProgram.k).isFilm()) {
                        // An event already cached on the Program is reused. Otherwise findEntry is
                        // called and its result is stored back on the Program, so later loads skip
                        // the lookup.
                        ConfigHolder cached = ((Program) cachedProgram.k).cachedEvent;
                        if (cached != null) {
                            event.k = cached;
                        }
                        if (event.k == null) {
                            Channel selected = (Channel) channel.k;
                            long start = ((Program) cachedProgram.k).getStartMillis();
                            ConfigHolder created = EpgLoader.findEntry(start, selected);
                            event.k = created;
                            ((Program) cachedProgram.k).cachedEvent = created;
                        }
                    }
                }
                // In channel OSD mode, returns early and keeps lastEvent when Intrinsics.areEqual holds for
                // the last event and this one.
                if (channelOSD) {
                    Reference lastEventRef = view.lastEvent;
                    if (Intrinsics.areEqual(lastEventRef != null ? (ConfigHolder) lastEventRef.get() : null, event.k)) {
                        return Unit.INSTANCE;
                    }
                }
                // The weak reference keeps the view from holding the event alive on its own.
                view.lastEvent = new WeakReference<>(event.k);
                // A second generation check catches requests that arrived while the lookups above
                // were running.
                if (gen != view.requestId.get()) {
                    result = Unit.INSTANCE;
                } else {
                    // cacheTime is always -1, so the runnable is posted immediately rather than
                    // delayed.
                    long cacheTime = Integer.valueOf(-1).longValue();
                    ApplyDescriptionRunnable runnable = new ApplyDescriptionRunnable(item, gen, view, stream, event, cachedProgram, channelName, current, next, channel, channelOSD);
                    if (cacheTime <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, cacheTime);
                    }
                    result = Unit.INSTANCE;
                }
            }
        }
        return result;
    }

    public DescriptionLoader(int generation, Z4.a_2 invalidate, Object item,
                             ShowDescriptionView descriptionView, boolean channelOSD, boolean cachedChange) {
        this.generation = generation;
        this.descriptionView = descriptionView;
        this.item = item;
        this.channelOSD = channelOSD;
        this.cachedChange = cachedChange;
        this.invalidate = invalidate;
    }
}
