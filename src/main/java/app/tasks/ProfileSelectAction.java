/*
 * Runs one of four actions on c() for a channel and an activity, forwarding one shared set of
 * callbacks to the objects each branch creates. Selector 0 opens a prompt through
 * InterruptUtils.show, selector 1 shows a popup to pick among channels, and selector 2 lists the
 * icon directory and posts a follow-up task. Any other selector walks the catalog root nodes with
 * a PlaylistEntryParser. That last branch reuses the fields for other types, so its caller must
 * place a VodInfo, two strings and three Integers where it casts them.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import app.catalog.CatalogManager;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import kotlin.collections.EmptyList;
import app.collections.ListUtils2;
import app.dialogs.ActionPopup;
import app.ui.InterruptUtils;
import app.guide.Channel;
import app.live.player.PlaylistEntryParser;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.VodPlayController.VodInfo;

// Profile and icon related actions, chosen by selector.
public final class ProfileSelectAction implements Z4.a_2 {
    public final int selector;
    public final Object activity;
    public final Object profile;
    public final Object onDone;
    public final Object onCancel;
    public final Object onRetry;
    public final Object state;

    /**
     * Typed constructor for the icon branch, selector 2; AuthStatusAction selector 0 schedules an
     * instance built this way.
     */
    public ProfileSelectAction(Activity activity, Channel channel, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, ChannelState channelState) {
        this.selector = 2;
        this.activity = activity;
        this.profile = channel;
        this.onDone = supplier;
        this.onCancel = function;
        this.onRetry = function2;
        this.state = channelState;
    }

    @Override
    public final Object c() {
        Object onDone = this.onDone;
        Object profile = this.profile;
        Object state = this.state;
        Object activityValue = this.activity;
        Object onRetry = this.onRetry;
        Object onCancel = this.onCancel;
        switch (this.selector) {
            case 0: {
                Channel channel = (Channel) profile;
                String title = channel.title;
                Activity activity = (Activity) activityValue;
                Z4.a_2 supplier = (Z4.a_2) onDone;
                Z4.l_2 function = (Z4.l_2) onCancel;
                Z4.l_2 function2 = (Z4.l_2) onRetry;
                // Both handlers given to InterruptUtils.show carry the same channel, activity and
                // three callbacks, differing only in class and selector.
                ChildModeAction childModeAction = new ChildModeAction(channel, activity, supplier, function, function2, 6);
                ChannelParser channelParser = new ChannelParser(channel, activity, supplier, function, function2, 0);
                // In this branch the state field must hold a RefreshInterval.
                InterruptUtils.show(activity, (RefreshInterval) state, title, childModeAction, channelParser);
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = NavigatorApplication.instance;
                String string = context.getString(2131952503);
                Z4.l_2 function = (Z4.l_2) onCancel;
                Z4.l_2 function2 = (Z4.l_2) onRetry;
                Channel channel = (Channel) profile;
                Activity activity = (Activity) activityValue;
                Z4.a_2 supplier = (Z4.a_2) onDone;
                ActivityTask activityTask = new ActivityTask(channel, activity, supplier, function, function2, 2);
                // The popup title is a string resource and its message the current channel's
                // display name; ActivityTask gets the same channel, activity and callbacks.
                ActionPopup actionPopup = new ActionPopup(4, activityTask, string, false);
                ActionPopup.addMessage(actionPopup, channel.getDisplayName(), null, 2);
                // In this branch state holds the channel list; each entry becomes an item flagged
                // by other.equals(channel), which is true only for entries equal to the current
                // channel, and gets a RestrictedActionRunner plus an ActionTask3 that knows both
                // channels.
                for (Channel other : (List<Channel>) state) {
                    ActionPopup.addItem(actionPopup, other.getDisplayName(), null, null, false, false, null, null, null, null, null, other.equals(channel),
                            false, new RestrictedActionRunner(other, activity, 0), null, null, false, new ActionTask3(channel, other, supplier, 6), 60414);
                }
                actionPopup.show(activity);
                return Unit.INSTANCE;
            }
            case 2: {
                String path = AppSettings.IconsDir.getString(true);
                Unit result;
                // With no icons directory set, the branch returns Unit at once and shows nothing.
                if (path == null) {
                    result = Unit.INSTANCE;
                } else {
                    // File.listFiles gives null when the path is not a readable directory, and
                    // that case is treated as an empty list.
                    Object[] files = new File(path).listFiles();
                    List list;
                    if (files != null) {
                        FileNameComparator comparator = new FileNameComparator<>();
                        // A copy is sorted with FileNameComparator only when it has at least two
                        // files; zero or one file is used as is.
                        if (files.length != 0) {
                            files = Arrays.copyOf(files, files.length);
                            if (files.length > 1) {
                                Arrays.sort(files, comparator);
                            }
                        }
                        list = ListUtils2.toList(Arrays.asList(files));
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    boolean empty = list.isEmpty();
                    Activity activity = (Activity) activityValue;
                    Channel channel = (Channel) profile;
                    Z4.a_2 supplier = (Z4.a_2) onDone;
                    Z4.l_2 function = (Z4.l_2) onCancel;
                    Z4.l_2 function2 = (Z4.l_2) onRetry;
                    // An empty list shows a message and then posts SafeTaskRunner with the
                    // callbacks and channel; a non-empty list posts FileListTask with the sorted
                    // files and the ChannelState.
                    if (empty) {
                        DialogUtils dialogUtils = DialogUtils.INSTANCE;
                        Context context = NavigatorApplication.instance;
                        DialogUtils.showMessage(activity, context.getString(2131951996), null);
                        N4.f_2 mainHandler = AppGlobals.mainHandler;
                        // The delay is -1, so the runnable is posted to the main-thread handler
                        // immediately.
                        long delay = Integer.valueOf(-1).longValue();
                        SafeTaskRunner safeTaskRunner = new SafeTaskRunner(supplier, function, function2, activity, channel);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(safeTaskRunner);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(safeTaskRunner, delay);
                        }
                        result = Unit.INSTANCE;
                    } else {
                        N4.f_2 mainHandler = AppGlobals.mainHandler;
                        // Again -1, so FileListTask is posted without delay.
                        long delay = Integer.valueOf(-1).longValue();
                        ChannelState channelState = (ChannelState) state;
                        FileListTask fileListTask = new FileListTask(channelState, channel, list, activity, supplier, function, function2);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(fileListTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(fileListTask, delay);
                        }
                        result = Unit.INSTANCE;
                    }
                }
                return result;
            }
            default: {
                N4.f_2 mainHandler = AppGlobals.mainHandler;
                CatalogManager catalogManager = Scheduler.sorter;
                String name = (String) onCancel;
                Integer number = (Integer) onRetry;
                VodInfo vodInfo = (VodInfo) activityValue;
                String text = (String) state;
                Integer first = (Integer) profile;
                Integer second = (Integer) onDone;
                // Passes true and a parser built from the six cast fields to
                // CatalogManager.forEachRootNode on Scheduler.sorter.
                CatalogManager.forEachRootNode(catalogManager, true, new PlaylistEntryParser(vodInfo, text, first, second, name, number));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * List constructor for the channel-picker branch, selector 1; the list is stored in state.
     */
    public ProfileSelectAction(Channel channel, List list, Activity activity, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2) {
        this.selector = 1;
        this.profile = channel;
        this.state = list;
        this.activity = activity;
        this.onDone = supplier;
        this.onCancel = function;
        this.onRetry = function2;
    }

    /**
     * Generic constructor taking activity, state, profile, onDone, onCancel and onRetry, then the
     * selector, an order that differs from the generic order of AuthStatusAction.
     */
    public ProfileSelectAction(Object activity, Object state, Object profile, Object onDone, Object onCancel, Object onRetry, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.state = state;
        this.profile = profile;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
    }
}
