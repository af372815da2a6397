/*
 * Runs one deferred job, chosen by mode, when c() is called; depending on the mode, index carries
 * a request token, a starting number or a selection. The default mode runs a program search and
 * replays its results only if its token is still current. Mode 1 lists a VOD item's children and
 * posts a title update to the main handler, and mode 2 switches a channel's selection and reloads
 * playback. Mode 3 stores a preference and shows a playback controller, and mode 0 renumbers a
 * list of channels.
 */
package app.tasks;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.catalog.ArchCache;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.dialogs.ActionDispatcher;
import app.dialogs.CacheAddAction;
import app.dialogs.PlaybackController;
import app.guide.Channel;
import app.guide.Program;
import app.provider.PlayerSettings;
import app.settings.ChannelUtils;
import app.settings.CollectCallback;
import app.settings2.PrefDefinitions;
import app.settings2.StateUpdate;
import vod.parser.CatalogItem;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class TaskRunner2 implements Z4.a_2 {
    public final int mode;
    public final int index;
    public final Object holder;
    public final Object extra;

    /**
     * Stores prev as holder and finalTarget as extra; each mode casts them differently, so the
     * pair must match the chosen mode.
     */
    public TaskRunner2(int wrappedIndex, int mode, Object prev, Object finalTarget) {
        this.mode = mode;
        this.index = wrappedIndex;
        this.holder = prev;
        this.extra = finalTarget;
    }

    /**
     * Mode 2 form: the controller goes in extra and onDone in holder, the slots that branch reads.
     */
    public TaskRunner2(int index, PlaybackController controller, Z4.a_2 onDone) {
        this.mode = 2;
        this.extra = controller;
        this.index = index;
        this.holder = onDone;
    }

    @Override
    public final Object c() {
        List itemsDeferred = null;

        switch (mode) {
            default:
                {
                    CopyOnWriteArrayList shared = new CopyOnWriteArrayList();
                    app.prefs.ChannelSource pd = PrefDefinitions.searchDeep;
                    boolean deep = pd.getBoolean();

                    final ArchCache loader = ArchCache.INSTANCE;
                    ActionDispatcher cb = new ActionDispatcher(22);
                    // Future results are included only when searchFuture is on and shouldThrottle
                    // also returns true.
                    boolean includeFuture;
                    if (PrefDefinitions.searchFuture.getBoolean()) {
                        NavigatorApplication app = NavigatorApplication.instance;
                        includeFuture = app.shouldThrottle();
                    } else {
                        includeFuture = false;
                    }
                    // holder serves both as the Z4.l_2 that receives programs and as the
                    // CacheAddAction given to CollectCallback, so it must be a CacheAddAction.
                    Z4.l_2 function = (Z4.l_2) this.holder;
                    CacheAddAction onFinish = (CacheAddAction) function;
                    final int token = index;
                    List query = (List) this.extra;
                    ArchCache.collectMatching(
                            loader,
                            null,
                            cb,
                            0,
                            includeFuture,
                            new CollectCallback(token, query, onFinish, shared, deep),
                            5);
                    // Results gathered in shared are replayed only if token still equals
                    // ChannelUtils.counter, so a search overtaken by a newer one delivers nothing
                    // here; the replay stops at the first program for which function returns
                    // false.
                    if (!shared.isEmpty() && token == ChannelUtils.counter.get()) {
                        Iterator iterator = shared.iterator();
                        while (iterator.hasNext()) {
                            Program program = (Program) iterator.next();
                            Boolean cont = (Boolean) function.b(program);
                            if (!cont.booleanValue()) break;
                        }
                    }

                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The preference is stored before the controller is shown on the activity in
                    // extra.
                    PrefDefinitions.visibilityPref.set(index);
                    ((PlaybackController) holder).show((Activity) extra);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PlaybackController controller = (PlaybackController) this.extra;
                    int token = index;
                    Z4.a_2 onDone = (Z4.a_2) holder;
                    Channel channel = controller.host.channel;
                    // The token goes into the channel's EPG state and into the player settings,
                    // which are applied before reload; onDone is handed to reload rather than
                    // called here.
                    channel.getEpg().update(new StateUpdate(token, 1));
                    PlayerSettings settings = controller.host.player.settings;
                    settings.selection = token;
                    settings.apply();
                    controller.reload(onDone);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    VodBrowseFragment2 vbf = (VodBrowseFragment2) this.holder;
                    // The request counter is compared with token both before and after the
                    // children are listed, so a request overtaken during listing posts no update.
                    int myToken = vbf.requestCounter.get();
                    int token = index;
                    if (token != myToken) {
                        return Unit.INSTANCE;
                    }
                    CatalogManager sorter = Scheduler.sorter;
                    boolean series = vbf.isSeries;
                    AtomicInteger requestCounter = vbf.requestCounter;
                    CatalogItem target = (CatalogItem) this.extra;
                    Iterable children =
                            CatalogManager.listChildren(
                                    sorter,
                                    target,
                                    series,
                                    requestCounter,
                                    token,
                                    16);

                    // Only children that sorter does not report as expanded are kept; when none
                    // remain, itemsDeferred stays null and the runnable receives null rather than
                    // an empty list.
                    ArrayList expandable = new ArrayList();
                    for (Object o : children) {
                        CatalogItem item = (CatalogItem) o;
                        if (!Scheduler.sorter.isExpanded(item)) {
                            expandable.add(o);
                        }
                    }
                    if (!expandable.isEmpty()) {
                        itemsDeferred = expandable;
                    }
                    if (token != requestCounter.get()) {
                        return Unit.INSTANCE;
                    }

                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    // delayMs is always -1, so the runnable is always posted without delay.
                    long delayMs = Integer.valueOf(-1).longValue();
                    VodBrowseFragment2$UpdateTitleRunnable r =
                            new VodBrowseFragment2$UpdateTitleRunnable(
                                    token,
                                    vbf,
                                    target,
                                    (ArrayList) itemsDeferred);
                    if (delayMs <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(r);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(r, delayMs);
                    }
                    return Unit.INSTANCE;
                }
            case 0:
                {
                    final List channels =
                            (List) ((N4.b_2) extra).getValue();

                    // The map is presized from the list size through O4 helpers, and never below
                    // 16.
                    int capacity = O4.w_2.b(O4.j_2.l(channels));
                    final LinkedHashMap indexMap =
                            new LinkedHashMap(capacity < 16 ? 16 : capacity);

                    // Channels of the list are numbered consecutively from index on.
                    int idx = this.index;
                    for (Object o : (Iterable) channels) {
                        Channel channel = (Channel) o;
                        indexMap.put(channel, idx++);
                    }

                    Iterable live = ChannelRepository.listChannels(Scheduler.loader, null, false, false, false, false, 63);

                    ArrayList pairs = new ArrayList();
                    for (Object o : live) {
                        Channel ch = (Channel) o;
                        Integer idx0 = ch.getEpg().number;
                        N4.d_2 pair = idx0 != null ? new N4.d_2(idx0, ch) : null;
                        if (pair != null) pairs.add(pair);
                    }
                    // mapping is built before any renumbering, so a lookup by number finds the
                    // channel that held it before this run.
                    Map mapping = O4.x_2.k(pairs);

                    // With index 5 and list [A, B], A gets 5 and B gets 6. A channel X outside the
                    // list that held 6 has its number cleared, while a list member that held 6
                    // just takes its new number. Each change triggers the save job.
                    for (Object e : indexMap.entrySet()) {
                        Map.Entry ent = (Map.Entry) e;
                        Channel chx = (Channel) ent.getKey();
                        int newIndex = ((Number) ent.getValue()).intValue();
                        ChannelState state = chx.getEpg();
                        state.number = newIndex;
                        Dispatcher filter = Scheduler.filter;
                        N4.f_2 handlerLazy = AppGlobals.mainHandler;
                        Dispatcher.ChangeNotifier changes = filter.saveJob;
                        changes.trigger();

                        // A channel outside the list that held this number loses it.
                        Channel ex = (Channel) mapping.get(newIndex);
                        if (ex != null && !ex.equals(chx) && !indexMap.containsKey(ex)) {
                            ex.getEpg().number = null;
                            changes.trigger();
                        }
                    }

                    // onDone is optional and runs only after every channel in the list has been
                    // renumbered.
                    Z4.a_2 onDone = (Z4.a_2) this.holder;
                    if (onDone != null) {
                        onDone.c();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
