/*
 * Polls the player once a second on the activity's own handler until the activity is finishing.
 * Each tick enforces the automatic stop: it warns at 10, 5 and 1 minutes left and closes the
 * player once time runs out. It then notifies playback listeners and, after one minute of play,
 * counts the play once for the channel or its siblings and for the category. Finally it acts on a
 * pending channel switch from `Scheduler.renderer` and schedules a follow-up task carrying the
 * host. Shared state lives on PlayerActivity: the warn flags, `startTime`, and the host's
 * `playStart` and flag bits.
 */
package app.action;

import kotlin.Unit;
import app.actions.ActivityHandler;
import app.actions.Bread;
import app.actions.DispatchAction;
import app.actions.DispatchTask2;
import app.actions.SwitchLambda;
import app.catalog.CategoryItem;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.ParseStage;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.defaults.ChannelList;
import app.store.Analytics;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.settings.PlayerUtils;
import app.settings.TimeFormatter;
import app.settings2.AppSettings;
import app.text.StringUtils;
import app.util.MathUtils;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class PlayerIdleChecker implements Runnable {
    public final PlayerActivity activity;

    public PlayerIdleChecker(PlayerActivity activity) {
        this.activity = activity;
    }

    public final void checkPlayback() {
        if (this.activity.isFinishing()) {
            return;
        }
        PlayerActivity player = this.activity;
        HostContext state = player.host;
        HostContext noHost = null;
        // A per-session `stopAfterMinutes` overrides the IdleStopPlayAfter setting. A negative
        // result disables the automatic stop entirely.
        Integer stopAfter = (state == null ? null : state).stopAfterMinutes;
        int minutes;
        if (stopAfter != null) {
            minutes = stopAfter;
        } else {
            minutes = (int) AppSettings.IdleStopPlayAfter.getLong(true);
        }
        if (minutes >= 0) {
            N4.f_2 mainHandler = AppGlobals.mainHandler;
            // minutes left before playback is stopped automatically
            long left = minutes - ((System.currentTimeMillis() + AppGlobals.timeOffset) - player.startTime) / MathUtils.minutesToMillis(1);
            SwitchLambda warning = new SwitchLambda(3, this);
            // Elapsed time is counted in whole minutes. Example: a 30-minute limit with 20 min 40
            // s elapsed gives 30 - 20 = 10. Each warn flag on the activity makes its warning fire
            // only once, even though the same value repeats for about 60 one-second ticks.
            if (left == 10L && !player.warned10) {
                player.warned10 = true;
                warning.invoke(10);
            } else if (left == 5L && !player.warned5) {
                player.warned5 = true;
                warning.invoke(5);
            } else if (left == 1L && !player.warned1) {
                player.warned1 = true;
                Context context = NavigatorApplication.instance;
                // Text comes from string resources plus a formatted duration of one minute.
                String message = StringUtils.concat((context == null ? null : context).getString(2131952418), " ", TimeFormatter.formatDuration(1L, player.getResources()));
                ActionPopup popup = new ActionPopup(6, null, message, false);
                Context context2 = NavigatorApplication.instance;
                ActionPopup.addItem(popup, (context2 == null ? null : context2).getString(2131952385), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new DispatchAction(2, this), 65534);
                Context context3 = NavigatorApplication.instance;
                String extendLabel = StringUtils.concat((context3 == null ? null : context3).getString(2131952538), " ", TimeFormatter.formatDuration(1L, player.getResources()));
                // 60 × 1000 = 60 000 ms is given to a RefreshInterval on the second item. That
                // item's action is DeferredAction kind 0, which logs the stop with the configured
                // minutes and finishes the player.
                long timeout = (long) (Integer.valueOf(60).doubleValue() * 1000L);
                ActionPopup.addItem(popup, extendLabel, null, null, false, false, null, null, null, null, null, null, false, null, null, new RefreshInterval(timeout), false, new DeferredAction(this, minutes, 0), 49150);
                popup.show(player);
            } else if (left < 0L) {
                // Example: a 30-minute limit with 31 minutes elapsed gives -1. The event is logged
                // and the player finishes. The early return skips the rest of the tick, and
                // `run()` then stops rescheduling because the activity is finishing.
                HostContext state3 = player.host;
                Analytics.logEvent("auto_switch_off_stream", "mode", (state3 != null ? state3 : noHost).isLive() ? "live" : "archive", "conf_minutes", String.valueOf(minutes));
                player.finish();
                return;
            }
        }
        PlayerLayerOverlayView overlayView = this.activity.overlayView;
        // While the HUD shows an error, the statistics and switching steps are skipped, but
        // `run()` still schedules the next tick.
        if ((overlayView == null ? null : overlayView).getHudType() == PlayerLayerOverlayView.HudType.Error) {
            return;
        }
        CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
        PlaybackNotifier.dispatch(new PlaybackListener(this, 0));
        HostContext state4 = this.activity.host;
        // A `playStart` of 0 means playback has not been stamped yet. The first tick that gets
        // here records the corrected current time.
        if ((state4 != null ? state4 : null).playStart == 0L) {
            HostContext state5 = state4 == null ? null : state4;
            N4.f_2 mainHandler = AppGlobals.mainHandler;
            state5.playStart = System.currentTimeMillis() + AppGlobals.timeOffset;
        } else {
            N4.f_2 mainHandler = AppGlobals.mainHandler;
            long playStart = (state4 == null ? null : state4).playStart;
            // Counting starts only after more than one full minute since `playStart`.
            if (MathUtils.minutesToMillis(1) + playStart < System.currentTimeMillis() + AppGlobals.timeOffset) {
                ChannelList channelList = this.activity.channelList;
                if ((channelList == null ? null : channelList).getStatus() == ChannelList.Status.Ready) {
                    ChannelList channelList2 = this.activity.channelList;
                    // "played_for_minute" is logged only when the channel list is Ready but not
                    // loaded, and the play has not been counted yet.
                    if (!(channelList2 == null ? null : channelList2).isLoaded() && ((state4 != null ? state4 : null).flags & 2) != 2) {
                        Analytics.logEvent("played_for_minute");
                    }
                }
                HostContext state6 = this.activity.host;
                // Bit 2 of the host flags marks the play as counted. Setting it first means later
                // ticks skip this block, so each session is counted at most once.
                if (((state6 != null ? state6 : null).flags & 2) != 2) {
                    (state6 != null ? state6 : null).flags = 2 | (state6 != null ? state6 : null).flags;
                    Dispatcher filter = Scheduler.filter;
                    Channel channel = (state6 == null ? null : state6).channel;
                    filter.getClass();
                    if (channel != null) {
                        StreamSwitcher.Store store = StreamSwitcher.store;
                        Iterable siblings = StreamSwitcher.getSiblings(channel);
                        // With no siblings, the channel's own count goes up by one. Otherwise each
                        // sibling's count goes up and a save is triggered per sibling. A null
                        // count is treated as 0, so the first play stores 1.
                        if (siblings == null) {
                            ChannelState epg = channel.getEpg();
                            epg.getClass();
                            Integer playCount = epg.count;
                            epg.count = (playCount != null ? playCount.intValue() : 0) + 1;
                            Unit unit = Unit.INSTANCE;
                            filter.saveJob.trigger();
                        } else {
                            for (Channel sibling : (Iterable<Channel>) siblings) {
                                ChannelState siblingEpg = sibling.getEpg();
                                siblingEpg.getClass();
                                Integer siblingPlayCount = siblingEpg.count;
                                siblingEpg.count = (siblingPlayCount != null ? siblingPlayCount.intValue() : 0) + 1;
                                Unit unit = Unit.INSTANCE;
                                Dispatcher siblingFilter = Scheduler.filter;
                                siblingFilter.getClass();
                                N4.f_2 siblingHandler = AppGlobals.mainHandler;
                                siblingFilter.saveJob.trigger();
                            }
                        }
                        Category category = channel.category;
                        if (category != null) {
                            // The category's current-programs count is raised the same way,
                            // followed by a filter refresh.
                            CategoryItem currentPrograms = category.getCurrentPrograms();
                            currentPrograms.getClass();
                            Integer count = currentPrograms.count;
                            currentPrograms.count = (count != null ? count.intValue() : 0) + 1;
                            Unit unit = Unit.INSTANCE;
                            Scheduler.filter.refresh();
                        }
                    }
                }
            }
        }
        // `j` holds the switch entry and `k` holds the target channel.
        N4.d_2 next = Scheduler.renderer.next();
        if (next != null) {
            ParseStage.Entry entry = (ParseStage.Entry) next.j;
            Channel target = (Channel) next.k;
            Scheduler.filter.getClass();
            Category value;
            // Targets the filter accepts use the category from `ChannelActions.lazyFirst`. All
            // others use their own category.
            if (Dispatcher.accepts(target)) {
                value = (Category) ChannelActions.lazyFirst.getValue();
            } else {
                value = target.category;
            }
            // Without `confirm`, it switches straight away using a Bread built from the category's
            // normalized name and the channel name. With `confirm`, a dialog is shown first.
            if (!entry.confirm) {
                PlayerActivity player2 = this.activity;
                String categoryName;
                if (value != null) {
                    categoryName = value.normalizedName;
                } else {
                    Category ownCategory = target.category;
                    categoryName = ownCategory != null ? ownCategory.normalizedName : null;
                }
                String channelName = target.name;
                PlayerActivity.play(player2, 0, null, target, new Bread(categoryName, channelName), 0, 0L, false, 112);
            } else {
                Semaphore lock = PlayerUtils.lock;
                PlayerUtils.showConfirmDialog(this.activity, target, entry, new MultiActionHandler(this, 0, value));
            }
        }
        HostContext state7 = this.activity.host;
        HostContext current = state7 != null ? state7 : noHost;
        PlaybackListener onUpdate = new PlaybackListener(this, 1);
        // Schedules a task carrying the host and a kind-1 PlaybackListener, which refreshes the
        // HUD timestamp afterwards.
        Scheduler.scheduleDefault(new DispatchTask2(current, 3, onUpdate));
    }

    @Override
    public final void run() {
        try {
            checkPlayback();
        } catch (Exception e) {
            N4.f_2 mainHandler = AppGlobals.mainHandler;
            // Exceptions from a tick are logged here so the checker keeps rescheduling itself.
            AppGlobals.logError(e, null);
        }
        PlayerActivity player = this.activity;
        // Reposts itself one second later until the activity is finishing.
        if (!player.isFinishing()) {
            ((ActivityHandler) player.handler.getValue()).postDelayed(this, MathUtils.secondsToMillis(Integer.valueOf(1)));
        }
    }
}
