/*
 * Runs one of many small tasks, chosen by taskId, against the payload; each case casts the payload
 * to the type it expects and returns the task's value or Unit. Several cases hand work to the
 * main-thread handler from AppGlobals instead of doing it inline, and the discovery case blocks
 * its thread for 1.2 seconds. Any exception, checked or not, leaves c() as is through sneakyThrow.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialogs.RecordItem;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.cast.CastManager;
import app.defaults.Catalog;
import app.catalog.ChannelRepository;
import app.catalog.CatalogManager;
import app.core.AppGlobals;
import app.stream.ItemReader;
import app.dialogs.ChannelDialog;
import app.dialogs.ActionPopup;
import app.dialogs.EpgController;
import app.dialogs.OptionsDialog;
import app.dialogs.OptionsDialogFocusTask;
import app.dialogs.TrackedDialog;
import app.discovery.DeviceScanner;
import app.guide.Channel;
import app.guide.VirtualCategory;
import app.guide.Program;
import app.settings.DialogUtils;
import app.iptv.XtreamRequest;
import app.iptv.XtreamStreamProvider;
import app.cache.io.ConfigHolder;
import app.dialogs.ComparatorAdapter;
import app.player.PlayerControls;
import app.action.HostContext;
import app.settings.TimeshiftRunnable;
import app.screens.EpgLinkRunnable;
import app.screens.EpgLinkTask;
import app.tasks.ProviderPicker;
import app.tasks.VodBrowseFragment2;
import app.store.Analytics;
import app.service.ApiRequest;
import app.settings2.SettingsCatalog;
import app.sources.Source;
import app.tasks.SyncJob;
import app.tasks.SyncJobRunnable;
import app.settings.NetworkFlags;
import app.settings.RendererDiscoveryListener;
import app.settings.PlayerUtils;
import app.settings.RendererDialogListener;
import app.settings.CallbackRunnable;
import app.settings.DialogUtils;
import app.dialogs.ActionPopup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * A payload of the wrong type for its taskId fails with ClassCastException at the cast; a taskId
 * outside 0 to 28 falls into the default case, which expects a collection of channels.
 */
public final class TaskDispatcher implements Z4.a_2 {
    public final int taskId;
    public final Object payload;

    public TaskDispatcher(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object c() {
        try {
            // count is used only by case 5. result is the null default that cases 22, 24 and 25
            // return when they find nothing.
            int count = 0;
            Object result = null;
            Object target = payload;
            // Every case ends in a return, so no case falls through into the next.
            switch (taskId) {
                case 0:
                    // Only wraps the activity in a new LifecycleCallback and returns it; nothing
                    // is registered here.
                    return new LifecycleCallback((BaseActivity) target);
                case 1:
                    new SettingsCatalog().launch(((DialogCallback) target).activity, null);
                    return Unit.INSTANCE;
                case 2:
                    return ((NetworkFlags.Option) target).label;
                case 3:
                    {
                        TimeshiftRunnable action = (TimeshiftRunnable) target;
                        // getConfig(false) may return null, in which case nothing is logged and
                        // nothing plays.
                        ConfigHolder event = action.session.getConfig(false);
                        if (event != null) {
                            HostContext session = action.session;
                            Analytics.logEvent("feature_timeshift", "channel_name", session.channel.name);
                            Program source = new Program(event);
                            Channel channel = session.channel;
                            Bread options = session.bread;
                            // Starts playback with the session's activity, a program built from
                            // the config, and the session's channel and bread options; the
                            // remaining arguments are fixed.
                            PlayerActivity.play(session.activity, 1, source, channel, options, 1, 0L, false, 96);
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    // The dimension is truncated to int by the cast; for example, 12.75 becomes
                    // 12.
                    return (int) ((PlayerControls) target).view.getResources().getDimension(2131166337);
                case 5:
                    {
                        EpgLinkTask task = (EpgLinkTask) target;
                        // When shouldThrottle is true, counting is skipped and the link runnable
                        // is always posted.
                        if (!NavigatorApplication.instance.shouldThrottle()) {
                            Channel channel = task.channel;
                            // Lists the channels in the task channel's category with all four
                            // flags off.
                            List list = ChannelRepository.listChannels(app.catalog.Scheduler.loader, channel.category, false, false, false, false, 54);
                            if (!list.isEmpty()) {
                                for (Channel item : (List<Channel>) list) {
                                    String link = (String) channel.getEpg().extras.get("epgl");
                                    Pair pair;
                                    if (link == null) {
                                        pair = null;
                                    } else {
                                        String head = i5.k_2.J0(link, ':');
                                        String tail = i5.k_2.G0(link, ':', link);
                                        pair = new Pair<>(head, tail);
                                    }
                                    // Each listed channel adds one to count whenever the pair is
                                    // non-null; the negative check catches int overflow past
                                    // Integer.MAX_VALUE.
                                    if (pair != null && ++count < 0) {
                                        CollectionsKt.throwCountOverflow();
                                    }
                                }
                            }
                            // Five or more counted entries show a string-resource message and
                            // return before the link runnable is posted; four entries, for
                            // example, fall through to the post.
                            if (count >= 5) {
                                String message = NavigatorApplication.instance.getString(2131952067);
                                DialogUtils.showMessage(task.activity, message, null);
                                return Unit.INSTANCE;
                            }
                        }
                        long delay = -1L;
                        EpgLinkRunnable runnable = new EpgLinkRunnable(task);
                        // With delay fixed at -1, this branch is the one taken, so the runnable is
                        // queued on the main thread without delay.
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                        }
                        return Unit.INSTANCE;
                    }
                case 6:
                    ProviderPicker.cancel((ProviderPicker) target);
                    return Unit.INSTANCE;
                case 7:
                    ((VodBrowseFragment2) target).initRows();
                    return Unit.INSTANCE;
                case 8:
                    {
                        ChannelInfoQuickSwitchView view = (ChannelInfoQuickSwitchView) target;
                        // Creates ViewHolders as an inner instance tied to this view.
                        return view.new ViewHolders();
                    }
                case 9:
                    {
                        PlayerHud hud = (PlayerHud) target;
                        // closing is set before the HUD is hidden, so it already reads true while
                        // setHudVisible(false) runs.
                        hud.closing = true;
                        PlayerActivity activity = hud.playerActivity;
                        activity.setHudVisible(false);
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        HostContext session = ((PlayerLayerOverlayView) target).hostContext;
                        // Returns the j value of the pair read for the session's activity, as an
                        // int.
                        return ((Number) DialogUtils.readPair(session.activity).j).intValue();
                    }
                case 11:
                    {
                        View view = (ShowDescriptionView) target;
                        // Width minus twice a margin dimension, scaled by 0.5625 (9/16) and
                        // truncated; for example, a width of 1000 with a dimension of 20 gives
                        // (1000 - 40) * 0.5625 = 540.
                        return (int) ((view.getMeasuredWidth() - view.getResources().getDimension(2131166328) * 2)
                                * 0.5625);
                    }
                case 12:
                    {
                        ActionPopup optionsDialog = (ActionPopup) target;
                        TrackedDialog dialog = optionsDialog.dialog.dialog;
                        // Views are built from the tracked dialog before bindViews runs, and focus
                        // is handled 50 ms later by OptionsDialogFocusTask, because delay 50
                        // always takes the postDelayed branch.
                        optionsDialog.views = optionsDialog.new Views(dialog);
                        optionsDialog.bindViews();
                        long delay = 50L;
                        OptionsDialogFocusTask focusTask = new OptionsDialogFocusTask(optionsDialog);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(focusTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(focusTask, delay);
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    ((OptionsDialog) target).dialog.dismiss();
                    return Unit.INSTANCE;
                case 14:
                    ((app.dialogs.PlaybackController) target).refresh();
                    return Unit.INSTANCE;
                case 15:
                    // Dialog.findViewById returns null when the dialog holds no view with this id.
                    return ((Dialog) target).findViewById(2131431135);
                case 16:
                    EpgController.update((EpgController) target, null, null, null, null, 31);
                    return Unit.INSTANCE;
                case 17:
                    ((ChannelDialog) target).dialog.dismiss();
                    return Unit.INSTANCE;
                case 18:
                    {
                        RendererDialogListener listener = (RendererDialogListener) target;
                        CopyOnWriteArrayList<PlayerUtils.RemoteDisplay> renderers;
                        DeviceScanner scanner;
                        RendererDiscoveryListener collector;
                        try {
                            renderers = new CopyOnWriteArrayList<>();
                            scanner = CastManager.scanner();
                            scanner.prepare();
                            collector = new RendererDiscoveryListener(renderers);
                        } catch (IllegalStateException e) {
                            // If the scanner cannot be obtained or prepared, the callback is never
                            // called and the task ends with Unit before any listener is added.
                            return Unit.INSTANCE;
                        }
                        CopyOnWriteArraySet listeners = scanner.listeners;
                        try {
                            listeners.add(collector);
                            try {
                                scanner.start();
                                scanner.scan(null);
                                // The collector, built on the renderers list, stays registered for
                                // 1200 ms while this thread sleeps.
                                Thread.sleep(1200L);
                            } finally {
                                // The collector is removed and the scanner stopped and released
                                // even when scanning throws or the sleep is interrupted.
                                listeners.remove(collector);
                                scanner.stop();
                                scanner.release();
                            }
                            long delay = -1L;
                            RendererDialogListener callback = listener;
                            // The callback receives the renderers list on the main thread,
                            // possibly empty if nothing was found during the wait.
                            CallbackRunnable resultTask = new CallbackRunnable(callback, renderers);
                            if (delay <= 0L) {
                                ((Handler) AppGlobals.mainHandler.getValue()).post(resultTask);
                            } else {
                                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(resultTask, delay);
                            }
                        } catch (IllegalStateException e) {
                            // scanning is best-effort; a failed scan reports nothing
                        }
                        return Unit.INSTANCE;
                    }
                case 19:
                    return q1.u_2.p((BufferedInputStream) target);
                case 20:
                    ((ComponentActivity) target).reportFullyDrawn();
                    return null;
                case 21:
                    return new app.dialogs.PlayerCallback((PlayerActivity) target);
                case 22:
                    {
                        ArrayList list = new ArrayList<>();
                        while (true) {
                            // Polls the batch's message queue until it is empty or poll returns
                            // null, collecting the strings; if none were taken, the case returns
                            // null rather than an empty list.
                            CatalogManager.LoadProgress batch = (CatalogManager.LoadProgress) target;
                            if (!batch.messages.isEmpty()) {
                                String s = batch.messages.poll();
                                if (s != null) {
                                    list.add(s);
                                    continue;
                                }
                            }
                            return !list.isEmpty() ? list : result;
                        }
                    }
                case 23:
                    {
                        ItemReader reader = (ItemReader) target;
                        // Fields are read in a fixed order (two nullable strings, an int, then an
                        // optional list), which has to match the order in which they were written.
                        String name = reader.readNullableString();
                        String extra = reader.readNullableString();
                        int number = reader.unpacker.readInt();
                        List list = reader.readOptional();
                        // A null list becomes an empty list and a null name becomes an empty
                        // title; extra may stay null.
                        List items = list == null ? EmptyList.INSTANCE : list;
                        String title = name == null ? "" : name;
                        return new RecordItem(title, items, extra, number);
                    }
                case 24:
                    {
                        VirtualCategory genre = (VirtualCategory) target;
                        Object cached = genre.payload;
                        // With no cached payload, the kind's ordinal picks a fixed number: ordinal
                        // 8 gives 1311 and 22 gives 337, while ordinal 3 and any ordinal above 23
                        // hit default and return null.
                        if (cached == null) {
                            switch (genre.kind.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 4:
                                case 5:
                                case 6:
                                    result = 565;
                                    break;
                                case 7:
                                case 8:
                                case 9:
                                    result = 1311;
                                    break;
                                case 10:
                                case 11:
                                case 12:
                                    result = 742;
                                    break;
                                case 13:
                                case 14:
                                case 15:
                                    result = 845;
                                    break;
                                case 16:
                                case 17:
                                case 18:
                                    result = 1724;
                                    break;
                                case 19:
                                case 20:
                                case 21:
                                    result = 1229;
                                    break;
                                case 22:
                                    result = 337;
                                    break;
                                case 23:
                                    result = 729;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            result = cached;
                        }
                        return result;
                    }
                case 25:
                    {
                        ArrayList list = (ArrayList) target;
                        int size = list.size();
                        // An empty list returns null, and a single entry is taken without
                        // ordering; two or more entries are first passed through K with a
                        // ComparatorAdapter over SelectorDispatcher(23).
                        if (size != 0) {
                            if (size != 1) {
                                SelectorDispatcher selector = new SelectorDispatcher(23);
                                result = (Source) O4.n_2.x(O4.n_2.K(list, new ComparatorAdapter(3, selector)));
                            } else {
                                result = (Source) O4.n_2.x(list);
                            }
                        }
                        return result;
                    }
                case 26:
                    {
                        long delay = -1L;
                        SyncJob job = (SyncJob) target;
                        SyncJobRunnable runnable = new SyncJobRunnable(job);
                        // As with the other posts here, delay -1 means SyncJobRunnable is queued
                        // at once rather than delayed.
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                        }
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        Function0 action = ((ActionPopup.Item) target).action;
                        if (action != null) {
                            // An item without an action does nothing and still returns Unit.
                            action.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        XtreamStreamProvider provider = (XtreamStreamProvider) target;
                        String name = provider.config.name;
                        Integer id = provider.config.id;
                        // The request carries the config's id and name, and its auth is set from
                        // the config token before it is returned.
                        ApiRequest request = new XtreamRequest(44, id, name);
                        request.auth = provider.config.token;
                        return request;
                    }
                default:
                    {
                        ArrayList list = new ArrayList<>();
                        Iterator iterator = ((Collection) target).iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // areEqual against Boolean.TRUE keeps only channels whose selected
                            // flag is true, leaving out both false and null; every item must be a
                            // Channel, or the cast throws.
                            if (Intrinsics.areEqual(((Channel) item).getEpg().selected, Boolean.TRUE)) {
                                list.add(item);
                            }
                        }
                        return list;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler, and the original
            // throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from Thread.sleep) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
