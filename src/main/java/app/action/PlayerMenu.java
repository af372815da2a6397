/*
 * Handles playback failures for one player session. onError chooses between switching source, a
 * delayed retry of the same stream, and an interactive menu; showMenu builds that menu from
 * OverlayDismissAction and OverlayMenuAction items bound to this instance. scheduleRetry, reopen
 * and postPlayback each clear the overlay and then post the actual playback to the main handler,
 * catching and logging any exception. The retry attempt counter lives on the session's activity
 * rather than here, so it outlives this object.
 */
package app.action;

import android.content.Context;
import android.os.Handler;

import app.actions.Bread;
import app.actions.DispatchTask;
import app.catalog.StreamSwitcher;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.guide.Program;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class PlayerMenu {
    public final HostContext session;
    public final int retryCount;

    public PlayerMenu(HostContext session) {
        this.session = session;
        // Read once at construction, so changing RetryVideo only affects menus created afterwards.
        this.retryCount = (int) AppSettings.RetryVideo.getLong(true);
    }

    /**
     * Resumes the given program at seekTo, using the session's current channel and options
     * captured at call time.
     */
    public static void scheduleRetry(PlayerMenu menu, Program item, long seekTo) {
        HostContext host = menu.session;
        Channel source = host.channel;
        Bread channel = host.bread;
        PlayerLayerOverlayView overlay = host.activity.overlayView;
        overlay.setOverlay(null);
        RetryRunnable retry = new RetryRunnable(menu, source, item, channel, seekTo);
        // The delay is fixed at -1, so the retry is always posted without delay.
        long delay = Integer.valueOf(-1).longValue();
        if (delay <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(retry);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(retry, delay);
        }
    }

    /**
     * Bit 1 of mask chooses the session's channel over the argument. Mask 3 replays the current
     * channel, while mask 2 uses the passed channel.
     */
    public static void reopen(PlayerMenu owner, Channel channel, int mask) {
        Channel ch = (mask & 1) != 0 ? owner.session.channel : channel;
        Bread ctx = owner.session.bread;
        owner.postPlayback(ch, ctx);
    }

    public final void showMenu(String message) {
        HostContext host = session;

        ActionPopup popup = new ActionPopup(6, null,
                (NavigatorApplication.instance == null ? null : NavigatorApplication.instance).getString(2131951994),
                false);

        ActionPopup.addMessage(popup, host.channel.getDisplayName(), null, 2);
        ActionPopup.addMessage(popup, message, null, 2);
        // Puts the channel name and the error message on separate lines.
        popup.separator = "\n";

        StreamSwitcher.Store store = StreamSwitcher.store;
        Channel channel = host.channel;
        // The group item appears only when the switcher store holds an entry for this channel; an
        // empty store skips the lookup.
        Object group = store.names.isEmpty() ? null : store.names.get(channel);
        if (group != null) {
            Context f = NavigatorApplication.instance;
            String label = (f == null ? null : f).getString(2131952503);
            OverlayDismissAction onClick = new OverlayDismissAction(this, 0);
            ActionPopup.addItem(popup, label, null, null,
                    false, false, null, 398,
                    null, null, null,
                    null, false, null, null, null,
                    false, onClick, 65470);
        }

        Context f1 = NavigatorApplication.instance;
        String menuTitle = (f1 == null ? null : f1).getString(2131952487);
        String secondary = host.channel.title;
        // 15 × 1000 = 15,000 ms timeout attached to the reopen-channel item.
        long timeoutMs = (long) (Integer.valueOf(15).doubleValue() * 1000);
        RefreshInterval timeout = new RefreshInterval(timeoutMs);
        OverlayMenuAction onClick2 = new OverlayMenuAction(this, 0);
        ActionPopup.addItem(popup, menuTitle, secondary, null,
                false, false, null, 2103,
                null, null, null,
                null, false, null, null, timeout,
                false, onClick2, 49084);

        ActionPopup.addItem(popup, PlayerAction.Another.label(), null, null,
                false, false, null, 471,
                null, null, null,
                null, false, null, null, null,
                false, new OverlayDismissAction(this, 1), 65470);

        Context f2 = NavigatorApplication.instance;
        String anotherLabel = (f2 == null ? null : f2).getString(2131952377);
        Context f3 = NavigatorApplication.instance;
        String retryLabel = (f3 == null ? null : f3).getString(2131952378);
        OverlayMenuAction onClick3 = new OverlayMenuAction(this, 1);
        // The label joins two strings as "A (B)".
        ActionPopup.addItem(popup, anotherLabel + " (" + retryLabel + ")", null, null,
                false, false, null, 1040,
                null, null, null,
                null, false, null, null, null,
                false, onClick3, 65470);

        ActionPopup.addItem(popup, PlayerAction.Last.label(), null, null,
                false, false, null, 1635,
                null, null, null,
                null, false, null, null, null,
                false, new OverlayDismissAction(this, 2), 65470);

        ActionPopup.addItem(popup, PlayerAction.Next.label(), null, null,
                false, false, null, 1633,
                null, null, null,
                null, false, null, null, null,
                false, new OverlayMenuAction(this, 2), 65470);

        popup.show(host.activity);
    }

    /**
     * The stream failed. RetryVideo says what follows: -1 asks at once (the menu), 0 plays the
     * channel's next source when it has others, n retries the stream n times (999 always), each
     * after RetryAfter ms (50 meaning no wait), and then asks.
     */
    public final void onError(String message) {
        HostContext host = session;
        // A retryCount of 0 without siblings skips both branches and shows the menu.
        if (retryCount == 0 && StreamSwitcher.getSiblings(host.channel) != null) {
            new DispatchTask(this, 4, host.channel).c();
        } else if (retryCount > 0 && (retryCount == 999 || host.activity.retryAttempt < retryCount)) {
            // The counter is incremented before the retry is posted, so the next failure sees the
            // new attempt number.
            bumpCounter(null);
            SessionCheckRunnable retry = new SessionCheckRunnable(host.channel, this);
            long delay = AppSettings.RetryAfter.getLong(true);
            if (delay <= 50) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(retry);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(retry, delay);
            }
        } else {
            showMenu(message);
        }
    }

    /**
     * A null value increments the activity's attempt counter; any other value replaces it, for
     * example 0 to reset.
     */
    public final void bumpCounter(Integer value) {
        HostContext host = session;
        if (value != null) {
            host.activity.retryAttempt = value;
        } else {
            int count = host.activity.retryAttempt;
            host.activity.retryAttempt = count + 1;
        }
    }

    public final void postPlayback(Channel channel, Bread options) {
        PlayerLayerOverlayView overlay = session.activity.overlayView;
        overlay.setOverlay(null);
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                try {
                    // Mode 0 with the given channel and options. Failures are logged rather than
                    // thrown out of the handler.
                    PlayerActivity.play(session.activity, 0, null, channel, options, 7, 0L, false, 96);
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
            }
        };
        long delay = Integer.valueOf(-1).longValue();
        if (delay <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
        }
    }
}
