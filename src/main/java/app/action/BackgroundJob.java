/*
 * Runs one of five background jobs chosen by `kind` and returns the result from `c()`. The three
 * untyped slots `first`, `second` and `third` hold different objects for each kind and are cast
 * back inside the matching branch, so a constructor and its branch must agree on which slot
 * carries what. Kinds 0 and 1 do their lookup on the calling thread and then post a runnable to
 * the main handler for the UI step. Kinds 2 and 3 hand their slots straight to another component.
 * Any other kind builds and returns a list of visible catalog children, or `EmptyList.INSTANCE`
 * when a newer request has replaced it.
 */
package app.action;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.store.Analytics;
import app.dialogs.ProgressDialogHelper;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.tasks.ApplyResultRunnable;
import app.tasks.EpgTimelineController;
import studio.daldefen.ottnavigator.ServiceConnector;
import vod.parser.CatalogItem;
import vod.parser.CatalogSource;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundJob implements Z4.a_2 {
    /**
     * Picks the branch in `c()`. Kinds 0 and 3 can only come from the five-argument constructor,
     * and any value other than 0 to 3 (such as 4) takes the catalog-collecting default branch.
     */
    public final int kind;
    /**
     * Kind 0: the Program, or null. Kind 1: the Category. Kind 2: the List. Kind 3: the
     * CatalogManager. Default branch: the CatalogManager.
     */
    public final Object first;
    /**
     * Kind 0: the Channel. Kind 1: the progress dialog. Kind 2: the callback. Kind 3: the provider
     * entry. Default branch: the generation counter, or null.
     */
    public final Object second;
    /**
     * Kind 0: the Activity. Kind 1: the timeline controller. Kind 2: the Activity. Kind 3: the
     * load-progress listener. Default branch: the expected generation, or null.
     */
    public final Object third;
    /**
     * Kind 0: live versus archive. Kind 1: passed on to ApplyResultRunnable. Kind 2: passed to the
     * selector. Kind 3: passed into CatalogSource. Default branch: series versus movies.
     */
    public final boolean flag;

    public BackgroundJob(Activity activity, List list, boolean flag, Z4.a_2 callback) {
        this.kind = 2;
        this.third = activity;
        this.first = list;
        this.flag = flag;
        this.second = callback;
    }

    public BackgroundJob(Category category, ProgressDialogHelper dialog, EpgTimelineController controller, boolean flag) {
        this.kind = 1;
        this.first = category;
        this.second = dialog;
        this.third = controller;
        this.flag = flag;
    }

    /**
     * When either `generation` or `expected` is null, the default branch never checks for
     * staleness and collects the whole catalog.
     */
    public BackgroundJob(boolean flag, CatalogManager manager, AtomicInteger generation, Integer expected) {
        this.kind = 4;
        this.flag = flag;
        this.first = manager;
        this.second = generation;
        this.third = expected;
    }

    /**
     * Generic form used for kinds 0 and 3. `third` comes before `flag` in the arguments, but it
     * still lands in the `third` slot.
     */
    public BackgroundJob(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final Object c() {
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Catalog catalog = Catalog.INSTANCE;
                    Channel channel = (Channel) second;
                    // Looked up before the live/archive split, although only the archive path
                    // reads it.
                    Catalog.ProviderEntry providerEntry = Catalog.findEntry(channel.channelNumber, false);
                    Program program = (Program) first;
                    boolean live = this.flag;
                    String url = null;
                    // Live path: fills in the currently airing program when none was given, and
                    // takes the URL from the channel's provider. Archive path: takes the URL from
                    // `getPlayerHeaders(channel, program, 0)` on the looked-up entry's provider.
                    // In both paths `url` stays null when no provider is found.
                    if (live) {
                        if (program == null) {
                            program = ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0L, 4);
                        }
                        ProviderBase provider = Catalog.providerFor(channel);
                        if (provider != null) {
                            url = provider.getStreamUrl(channel);
                        }
                        Analytics.logEvent("play_live");
                    } else {
                        if (providerEntry != null) {
                            ProviderBase provider = providerEntry.provider;
                            if (provider == null) {
                                provider = null;
                            }
                            if (provider != null) {
                                url = provider.getPlayerHeaders(channel, program, 0);
                            }
                        }
                        Analytics.logEvent("play_archive");
                    }
                    String title;
                    // Falls back to the channel title when there is no program or its full title
                    // is null.
                    if (program == null || (title = program.getFullTitle()) == null) {
                        title = channel.title;
                    }
                    N4.f_2 mainHandler = AppGlobals.mainHandler;
                    // The delay is always -1, so the opener always goes through `post()` and
                    // reaches the main thread without waiting.
                    long delay = Integer.valueOf(-1).longValue();
                    Activity activity = (Activity) third;
                    // `live` becomes the opener's `useAlternate`, which later decides the player
                    // mode argument.
                    ExternalStreamOpener opener = new ExternalStreamOpener(channel, url, activity, title, live);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(opener);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(opener, delay);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ChannelRepository loader = Scheduler.loader;
                    Category category = (Category) first;
                    // The channel list is built here on the calling thread. Only applying it to
                    // the dialog and timeline is posted to the main thread.
                    List channels = ChannelRepository.listChannels(loader, category, false, false, false, false, 62);
                    N4.f_2 mainHandler = AppGlobals.mainHandler;
                    long delay = Integer.valueOf(-1).longValue();
                    EpgTimelineController controller = (EpgTimelineController) third;
                    boolean applyFlag = this.flag;
                    ProgressDialogHelper dialog = (ProgressDialogHelper) second;
                    ApplyResultRunnable applyResult = new ApplyResultRunnable(dialog, controller, category, applyFlag, channels);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(applyResult);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(applyResult, delay);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Z4.a_2 callback = (Z4.a_2) second;
                    ServiceConnector.ServiceSelector.showSelection((Activity) third, (List) first, flag, callback);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Catalog.ProviderEntry providerEntry = (Catalog.ProviderEntry) second;
                    // Wraps the provider entry and flag into a CatalogSource. `third` serves as
                    // the progress listener for the load.
                    CatalogSource providerFilter = new CatalogSource(providerEntry, flag);
                    ((CatalogManager) first).loadSource(providerFilter, (CatalogManager.LoadProgress) third);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every visible child from every top-level item is appended to this one list,
                    // in iteration order.
                    ArrayList list = new ArrayList<>(1000);
                    Object result = list;
                    boolean series = this.flag;
                    CatalogManager manager = (CatalogManager) first;
                    // `flag` true walks the series items; false walks the movie items.
                    for (Iterator iterator = (series ? manager.getSeriesItems(true) : manager.getMovieItems(true)).iterator(); iterator.hasNext();) {
                        CatalogItem item = (CatalogItem) iterator.next();
                        AtomicInteger generation = (AtomicInteger) second;
                        // Example: with `expected` 3, if another request raises the counter to 4
                        // partway through, the next iteration abandons this scan.
                        if (generation != null) {
                            Integer expected = (Integer) third;
                            if (expected != null) {
                                int current = generation.get();
                                // the request is outdated: stop collecting
                                if (expected.intValue() != current) {
                                    // A superseded request returns EmptyList.INSTANCE rather than the items
                                    // gathered so far. The check runs before each item.
                                    return EmptyList.INSTANCE;
                                }
                            }
                        }
                        // Children marked `hidden` are dropped before being appended, so an item
                        // whose children are all hidden adds nothing.
                        Iterable children = CatalogManager.listChildren(manager, item, series, null, null, 12);
                        ArrayList visible = new ArrayList<>();
                        for (Object child : children) {
                            if (!((CatalogItem) child).hidden) {
                                visible.add(child);
                            }
                        }
                        list.addAll(visible);
                    }
                    // `result` is the same list instance that was filled in above.
                    return result;
                }
        }
    }
}
