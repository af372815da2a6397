package app.actions2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.actions.ActionDispatcher2;
import app.actions.ActionDispatcher3;
import app.actions.PipController;
import app.actions.BaseActivity;

import app.action.DeferredAction;
import app.action.HostContext;

import app.tasks.ConfigFieldAction;
import app.tasks.ItemFilter;
import app.tasks.TaskRunner2;

import app.dialogs.ActionPopup;
import app.dialogs.CacheAddAction;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchInputDialog;

import app.settings.ChannelUtils;
import app.settings.ViewConfig;
import app.settings.JsonListCollector;
import app.settings.ListActionTask;
import app.settings.DialogUtils;
import app.actions.ProtocolWriter;
import app.settings.SettingsActionTask;
import app.settings.SettingsMenu;
import app.tasks.ConfigFieldAction;

import app.core.AppGlobals;
import app.core.ContentCache;
import app.core.JsonUtils;
import app.core.RefreshInterval;

import app.store.Analytics;
import app.analytics.EventSink;

import app.cache.io.ConfigHolder;
import app.config.FeatureToggle;

import app.live.player.ProviderFieldSetter;
import app.live.player.SettingsCallback;

import app.settings2.AppSettings;
import app.favorites.Filter;
import app.settings2.PreferenceItem;

import app.util.RandomStrings;

import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.RecordItem;
import app.ui.dialogs.ShowPageRunnable;
import app.ui.dialogs.StartupRunnable;
import app.ui.dialogs.DialogRegistry;

import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.ItemType;
import app.guide.Program;

import app.defaults.CastChannelTask;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.defaults.ProviderBase;
import app.defaults.Provider;
import app.defaults.StreamSession;
import app.defaults.ProviderFactory;

import app.providers.ProviderDialog;

import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.FalseCallbackTask;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.TrueCallbackTask;

import vod.parser.CatalogItem;
import vod.parser.CatalogSource;

import app.text.StringUtils;
import app.text.Formatter2;

import app.util.MathUtils;

import app.ui.InterruptUtils;


import app.runtime.Features;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.ServiceConnector;
import studio.daldefen.ottnavigator.StudioActivity;

// Deferred action whose behaviour is selected by caseId; target and argument are the captured values.
public final class DispatchTask implements Z4.a_2 {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object c() {
        switch (this.caseId) {
            case 0: {
                ProgramGuideController navigator = (ProgramGuideController) target;
                Category category = (Category) argument;
                if (!ChannelActions.openCategory(navigator.activity, category, false, new ActionDispatcher2(9, navigator), null, 20)) {
                    navigator.loadProgram(category, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList list = (ArrayList) argument;
                JsonReader reader = (JsonReader) target;
                // Array items are gathered into the list through the collector, which is given
                // both the list and the same reader.
                JsonUtils.readArray(reader, new JsonListCollector(list, reader));
                return Unit.INSTANCE;
            }
            case 2:
                ((PipController) ((HostContext) target).activity.pipController.getValue()).start((Channel) ((N4.d_2) argument).j);
                return Unit.INSTANCE;
            case 3: {
                HostContext context = (HostContext) target;
                if (context.activity.isFinishing()) {
                    return Unit.INSTANCE;
                }
                ConfigHolder current = context.getConfig(false);
                ConfigHolder config = (ConfigHolder) argument;
                // This stops when the captured config no longer passes the check against the
                // current one, so a stale request does not touch the queue.
                if (!Intrinsics.areEqual(current, config)) {
                    return Unit.INSTANCE;
                }
                List programs = ChannelUtils.programs(config.key, false);
                // The programs are copied into a new list before being walked. An empty result
                // leaves the queue as it was.
                ArrayList candidates = new ArrayList(programs);
                if (!candidates.isEmpty()) {
                    ArrayList changed = new ArrayList();
                    for (Object next : candidates) {
                        Program program = (Program) next;
                        if (ChannelRepository.findChannel(Scheduler.loader, program.channelName) != null) {
                            ConfigHolder programConfig = program.toEvent();
                            // A program counts as changed when its begin, its end or its name
                            // differs from the captured config. Programs whose channel is not in
                            // the repository are skipped, whatever their times.
                            if (config.start != programConfig.start || config.end != programConfig.end || !Intrinsics.areEqual(config.name, programConfig.name)) {
                                changed.add(next);
                            }
                        }
                    }
                    Collection filtered = ViewConfig.filter(changed, null);
                    if (!filtered.isEmpty()) {
                        // The config is read again after the scan because it may have been
                        // replaced meanwhile. The queue is only overwritten while the latest key
                        // still agrees with the captured key.
                        ConfigHolder latest = context.getConfig(false);
                        if (Intrinsics.areEqual(latest != null ? latest.key : null, config.key)) {
                            context.programs = O4.n_2.P(filtered);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ContentCache<String, String> values = ((SettingsMenu) target).config.cache;
                Map<?, ?> map = (Map<?, ?>) argument;
                ArrayList<String> pairs = new ArrayList<>(map.size());
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    pairs.add(entry.getKey() + "=" + entry.getValue());
                }
                // Each entry becomes "key=value", and the entries are joined with the ',' passed
                // in. For example {a=1, b=2} is stored under "rncat" as pairs like "a=1" and
                // "b=2".
                values.put("rncat", O4.n_2.D(pairs, ",", null, null, null, 62));
                return Unit.INSTANCE;
            }
            case 5: {
                SettingsMenu menu = (SettingsMenu) target;
                List categories = null;
                String saved = menu.config.cache.get("oncat");
                if (saved != null) {
                    // A saved "oncat" value is split on ','. The provider scan only runs when no
                    // value is saved.
                    categories = i5.k_2.A0(saved, new char[]{','}, 0, 6);
                }
                if (categories == null) {
                    ProviderBase provider = menu.config.provider;
                    Iterable channels = provider.getItems();
                    ArrayList names = new ArrayList();
                    // Channels without a category, or whose category has no name, add nothing to
                    // the list.
                    for (Object next : channels) {
                        Category category = ((Channel) next).category;
                        String name = category != null ? category.name : null;
                        if (name != null) {
                            names.add(name);
                        }
                    }
                    categories = O4.n_2.K(O4.n_2.P(O4.n_2.R(names)), new app.settings.CaseInsensitiveOrderAlt<>());
                }
                ((ProgressDialogHelper) argument).cancel();
                // delay is always -1 here, so the runner is always posted without delay. The same
                // holds for every other "Integer.valueOf(-1)" delay in this method.
                long delay = Integer.valueOf(-1).longValue();
                app.settings.CategoryRunner runner = new app.settings.CategoryRunner(menu, categories);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(runner);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runner, delay);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                NavigatorApplication app = NavigatorApplication.instance;
                String title = app.getString(2131952220);
                SettingsMenu menu = (SettingsMenu) argument;
                ActionPopup popup = new ActionPopup(4, new SettingsActionTask(1, menu), title, false);
                // One popup item is added per value of the (1, 20, 1) range passed in. Each item
                // is marked by comparing target with that value's text.
                for (Iterator iterator = O4.n_2.P(new f5.f_2(1, 20, 1)).iterator(); iterator.hasNext();) {
                    int value = ((Number) iterator.next()).intValue();
                    ActionPopup.addItem(popup, String.valueOf(value), null, null, false, false, null, null, null, null, null,
                            Intrinsics.areEqual((String) target, String.valueOf(value)), false, null, null, null, false,
                            new DeferredAction(menu, value, 2), 64510);
                }
                popup.show(menu.activity);
                return Unit.INSTANCE;
            }
            case 7: {
                SettingsMenu menu = (SettingsMenu) target;
                InterruptUtils.show(menu.activity, (RefreshInterval) argument, menu.config.name, new ListActionTask(1, menu), new ActionDispatcher3(6, menu));
                return Unit.INSTANCE;
            }
            case 8: {
                String host = (String) target;
                Z4.l_2 callback = (Z4.l_2) argument;
                try {
                    // getByName does a blocking lookup, so this case has to run off the main
                    // thread. Both outcomes are handed back to the main handler: success posts
                    // ValueProviderA and UnknownHostException posts ProtocolWriter. Any other
                    // exception propagates to the caller.
                    InetAddress.getByName(host);
                    long delay = Integer.valueOf(-1).longValue();
                    // The callback must be a ConfigFieldAction at runtime, or this cast throws.
                    Runnable task = () -> callback.b(Boolean.TRUE);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                    }
                } catch (UnknownHostException e) {
                    long delay = Integer.valueOf(-1).longValue();
                    Runnable task = () -> callback.b(Boolean.FALSE);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // A new counter value is taken when the request is made, not after the 500 ms
                // delay, and passed into the task with the list.
                int generation = ChannelUtils.counter.incrementAndGet();
                long delay = Integer.valueOf(500).longValue();
                List list = (List) target;
                CacheAddAction action = (CacheAddAction) argument;
                // delay is 500, so the task runs about half a second later through runLater.
                AppGlobals.postDelayed(delay, new TaskRunner2(generation, 4, action, list));
                return Unit.INSTANCE;
            }
            case 10:
                ((EventSink) Analytics.sink.getValue()).send((String) target, (byte[]) argument);
                return Unit.INSTANCE;
            case 11: {
                FragmentActivity activity = ((BrowseFragment) argument).M();
                ((PreferenceItem) target).launch(activity, null);
                return Unit.INSTANCE;
            }
            case 12: {
                ChannelRepository repository = Scheduler.loader;
                List radioChannels;
                // Before the repository has loaded, EmptyList.INSTANCE is used instead of scanning channels.
                if (!repository.loaded) {
                    radioChannels = EmptyList.INSTANCE;
                } else {
                    Iterable channels = ChannelRepository.listChannels(repository, null, false, true, false, false, 59);
                    ArrayList matches = new ArrayList();
                    for (Object next : channels) {
                        Channel channel = (Channel) next;
                        // A channel matches when its "type" attribute is "radio" or when its
                        // category type is Radio. A channel without a category can only match
                        // through the attribute.
                        if (!Intrinsics.areEqual(channel.getAttribute("type"), "radio")) {
                            Category category = channel.category;
                            if ((category != null ? category.type : null) != ChannelCategory.Radio) {
                                continue;
                            }
                        }
                        matches.add(next);
                    }
                    radioChannels = O4.n_2.P(ViewConfig.filter(matches, null));
                }
                long delay = Integer.valueOf(-1).longValue();
                // Results are handed to the main handler together with the progress helper, so the
                // UI is only touched there.
                studio.daldefen.ottnavigator.BrowseFragment$ShowResultTask task = new studio.daldefen.ottnavigator.BrowseFragment$ShowResultTask((ProgressDialogHelper) target, radioChannels, (BrowseFragment) argument);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                FragmentActivity activity = ((BrowseFragment) target).M();
                String store = (String) argument;
                boolean playMarket = Intrinsics.areEqual(store, "pm");
                boolean huaweiMarket = Intrinsics.areEqual(store, "hwi");
                String packageName = activity.getApplicationInfo().packageName;
                boolean opened = false;
                // Links are tried in list order. For "pm", the store scheme comes before the web
                // page, so the page opens only when no app accepts the store link.
                for (String link : (ArrayList<String>) O4.h_2.f(new String[]{playMarket ? StringUtils.concat("market://details?id=", packageName) : null, huaweiMarket ? StringUtils.concat("appmarket://details?id=", packageName) : null, null, playMarket ? StringUtils.concat("https://play.google.com/store/apps/details?id=", packageName) : null})) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(1074266112);
                    try {
                        activity.startActivity(intent);
                        opened = true;
                    } catch (ActivityNotFoundException e) {
                        // no store for this link, try the next one
                    }
                    // The first link an activity accepts ends the case. When none is accepted, the
                    // case returns with nothing opened.
                    if (opened) {
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
                StudioActivity.openSection((StudioActivity) target, (String) argument);
                return Unit.INSTANCE;
            case 15: {
                // Stream 3 is AudioManager.STREAM_MUSIC. The bar gets that stream's raw volume
                // index.
                int streamVolume = ((AudioManager) target).getStreamVolume(3);
                ((VodPlayController.PlayerViews) argument).volumeBar.setProgress(streamVolume);
                return Unit.INSTANCE;
            }
            case 16: {
                NavigatorApplication app = NavigatorApplication.instance;
                String title = app.getString(2131952457);
                SearchInputDialog dialog = new SearchInputDialog(title, false, null, 14);
                ServiceConnector screen = (ServiceConnector) target;
                HashMap<String, N4.d_2<String, String>> fields = screen.config.passwordsByKey;
                Provider field = (Provider) argument;
                N4.d_2 current = fields.get(field.name);
                // The dialog is prefilled with the field's current value. A field not yet in the
                // map starts empty.
                SearchInputDialog.setTexts(dialog, current != null ? (String) current.k : null, null, 2);
                dialog.show(screen.activity, new SettingsCallback(screen, 0), new ProviderFieldSetter(screen, field, 0));
                return Unit.INSTANCE;
            }
            case 17: {
                DialogOptions options = (DialogOptions) target;
                Activity activity = (Activity) argument;
                // Startup is posted only when active is set and blocked and cancelled are both
                // clear. Otherwise the message is shown and every playback listener gets
                // ListenerAction(17).
                if (options.allowSkip && !options.allowRetry && !options.allowCancel) {
                    long delay = Integer.valueOf(-1).longValue();
                    StartupRunnable task = new StartupRunnable(activity);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                    }
                } else {
                    Context context = NavigatorApplication.instance;
                    DialogUtils.showMessage(activity, (context == null ? null : context).getString(2131952068), null);
                    PlaybackNotifier.dispatch(new Filter(17));
                }
                // This block runs independently of the branch above, so an active but blocked or
                // cancelled start can still open the page. Only the first entry whose login or
                // password is "?" is shown.
                if (options.allowSkip && !AppState.initialized) {
                    Catalog.ProviderEntry incomplete = null;
                    Iterator<Catalog.ProviderEntry> iterator = Catalog.providers.iterator();
                    while (iterator.hasNext()) {
                        Catalog.ProviderEntry entry = iterator.next();
                        if (Intrinsics.areEqual(entry.password, "?") || Intrinsics.areEqual(entry.login, "?")) {
                            incomplete = entry;
                            break;
                        }
                    }
                    if (incomplete != null) {
                        // 2 × 1000 gives 2000 ms, so this task is always posted with postDelayed.
                        long delay = (long) (Integer.valueOf(2).doubleValue() * 1000L);
                        ShowPageRunnable task = new ShowPageRunnable(activity, incomplete);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                DialogRegistry.Slot syncTarget = (DialogRegistry.Slot) target;
                List list = (List) argument;
                // The load is keyed by the target's key, and the list is passed on to case 13 of
                // TargetAction.
                DialogRegistry.load(new ItemFilter(2, (ArrayList) list), syncTarget.key);
                return Unit.INSTANCE;
            }
            case 19: {
                String key = ((DialogRegistry.Slot) target).key;
                ArrayList list = (ArrayList) argument;
                // The list is written to the slot's key.
                DialogRegistry.register(new ProtocolWriter(2, list), key);
                return Unit.INSTANCE;
            }
            case 20:
                ((Z4.l_2) target).b((Category) argument);
                return Unit.INSTANCE;
            case 21: {
                HostContext context = (HostContext) target;
                String url = context.resolveUrl(context.getConfig(false));
                // When no URL resolves for the source, no cast task is queued.
                if (url == null) {
                    return Unit.INSTANCE;
                }
                long delay = Integer.valueOf(-1).longValue();
                PlayerActivity activity = context.activity;
                // The activity is held weakly so the posted cast task does not keep it alive. A
                // null activity gives a null reference.
                WeakReference<PlayerActivity> reference = activity != null ? new WeakReference<>(activity) : null;
                CastChannelTask task = new CastChannelTask(reference, (r2.e_2) argument, context, url);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                long delay = Integer.valueOf(-1).longValue();
                a5.m_2 holder = (a5.m_2) target;
                HostContext context = (HostContext) argument;
                StreamSession.Callbacks.ResumeTask task = new StreamSession.Callbacks.ResumeTask(holder, context);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Catalog catalog = Catalog.INSTANCE;
                Catalog.ProviderEntry previous = ((ProviderDialog) target).entry;
                // The previous entry is removed before anything is added. With an empty map
                // nothing is added back, but the repository is still reloaded and the message
                // still shown.
                catalog.remove(previous, AppSettings.Companion.preferences());
                Map<?, ?> map = (Map<?, ?>) argument;
                for (Map.Entry<?, ?> item : map.entrySet()) {
                    String key = (String) item.getKey();
                    String value = (String) item.getValue();
                    Catalog.ProviderEntry entry = new Catalog.ProviderEntry();
                    entry.id = f5.j_2.M(d5.c_2.j, new f5.f_2(1, Integer.MAX_VALUE, 1));
                    entry.token = RandomStrings.next(26);
                    entry.name = key;
                    entry.url = value;
                    // the first entry is always enabled, the others only on an activated app
                    boolean enabled;
                    // The first key in the map's iteration order is recomputed on every pass. Only
                    // the entry with that key is always enabled; the rest follow isActivated().
                    // With a HashMap argument, which key counts as first is not fixed by insertion
                    // order.
                    if (!Intrinsics.areEqual(key, map.entrySet().iterator().next().getKey())) {
                        NavigatorApplication app = NavigatorApplication.instance;
                        enabled = app.shouldThrottle();
                    } else {
                        enabled = true;
                    }
                    entry.enabled = enabled;
                    Catalog.INSTANCE.add(entry, AppSettings.Companion.preferences());
                }
                ChannelRepository.refresh(Scheduler.loader, false, null, null, 3);
                DialogUtils.showMessage(null, O4.n_2.D(map.keySet(), null, null, null, new ProviderFactory(21), 31), null);
                return Unit.INSTANCE;
            }
            case 24:
                ((PlaybackNotifier.PlaybackListener) target).onTrackChanged((BaseActivity) argument);
                return Unit.INSTANCE;
            case 25:
                ((Z4.l_2) target).b((PlaybackNotifier.PlaybackListener) argument);
                return Unit.INSTANCE;
            case 26:
                ((PlaybackNotifier.PlaybackListener) target).onSeek();
                return Unit.INSTANCE;
            case 27: {
                CatalogItem item = (CatalogItem) target;
                String title = item.config.getTitle();
                Iterable children = item.children;
                // The label list is sized from the children up front. It holds one label per
                // child, in child order.
                ArrayList<String> labels = new ArrayList<>(O4.j_2.l(children));
                for (CatalogItem child : (Iterable<CatalogItem>) children) {
                    ItemType kind = child.type;
                    String label;
                    // Only kind slot 3 of the switch map gets the "🗀" glyph and the child count.
                    // Every other kind shows its title alone.
                    switch (kind == ItemType.Folder ? 3 : 0) {
                        case 3:
                            label = Formatter2.join(child.config.getTitle(), "🗀", child.children.size());
                            break;
                        default:
                            label = child.config.getTitle();
                            break;
                    }
                    labels.add(label);
                }
                RecordItem entry = new RecordItem(title, labels, item.config.path, item.index);
                ArrayList saved = new ArrayList();
                DialogRegistry.load(new ItemFilter(2, saved), "vdfd");
                Z4.l_2 callback = (Z4.l_2) argument;
                // A stored entry with the same name and path means nothing is written, and the
                // callback, when present, gets the false task.
                if (!saved.isEmpty()) {
                    for (Object next : saved) {
                        RecordItem existing = (RecordItem) next;
                        if (Intrinsics.areEqual(existing.id, entry.id) && Intrinsics.areEqual(existing.title, entry.title)) {
                            // already stored
                            if (callback != null) {
                                long delay = Integer.valueOf(-1).longValue();
                                FalseCallbackTask task = new FalseCallbackTask(callback);
                                if (delay <= 0L) {
                                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                                } else {
                                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
                // A new entry is appended to the list read from "vdfd" and written back whole
                // through Scheduler.update. The callback, when present, then gets the true task.
                saved.add(entry);
                Scheduler.scheduleDefault(new DispatchTask(saved));
                if (callback != null) {
                    long delay = Integer.valueOf(-1).longValue();
                    TrueCallbackTask task = new TrueCallbackTask(callback);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 28:
                ((CatalogManager) target).loadSource((CatalogSource) argument, new CatalogManager.LoadProgress(0));
                return Unit.INSTANCE;
            default: {
                // commands are a masked numeric code, optionally followed by '^' and a parameter
                Iterable<String> commands = (List) target;
                ArrayList list = new ArrayList(O4.j_2.l(commands));
                for (String command : commands) {
                    N4.d_2 pair;
                    if (i5.k_2.h0(command, '^')) {
                        // The numeric code is masked with 0x67303738 before comparison, so the
                        // values tested below are masked results and must be compared after
                        // masking, never against the raw text.
                        Integer code = MathUtils.parseIntOr(0, i5.k_2.J0(command, '^')) & 0x67303738;
                        String parameter = i5.k_2.G0(command, '^', command);
                        pair = new N4.d_2<>(code, parameter);
                    } else {
                        Integer code = MathUtils.parseIntOr(0, command) & 0x67303738;
                        pair = new N4.d_2<>(code, null);
                    }
                    list.add(pair);
                }
                // Every command is parsed in the loop above before any is acted on, so the order
                // of effects follows the order of the commands. Codes matching none of the four
                // values are ignored.
                for (N4.d_2 pair : (ArrayList<N4.d_2>) list) {
                    int code = ((Number) pair.j).intValue();
                    if (code == 4128) {
                        Scheduler.scheduleAfter(0L);
                    } else if (code == 16782632) {
                        Scheduler.scheduleAfter(MathUtils.randomBetween(MathUtils.hoursToMillis(18), MathUtils.hoursToMillis(22)));
                    } else if (code == 623912704) {
                        FeatureToggle toggle = Features.toggle;
                        toggle.enabled = false;
                    } else if (code == 1160779048) {
                        Scheduler.initialize();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This builds case 19 against Storage.DefaultSlot.INSTANCE, with the list as the value to
     * write.
     */
    public DispatchTask(ArrayList list) {
        caseId = 19;
        target = DialogRegistry.DefaultSlot.INSTANCE;
        argument = list;
    }

    /**
     * This builds case 26, which calls onReset on the listener. The time becomes the argument.
     */
    public DispatchTask(PlaybackNotifier.PlaybackListener listener, Channel channel, Program program, Long time) {
        caseId = 26;
        target = listener;
        argument = time;
    }
}
