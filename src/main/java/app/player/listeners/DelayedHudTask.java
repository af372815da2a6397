/*
 * Runs one of two deferred actions chosen by mode. Each action looks up an EPG entry for a channel
 * and a time, and turns it into a Program, or into a placeholder when no entry is found. Mode 0
 * stores the program on a HUD info view and posts a HudUpdateRunnable for that view, channel and
 * offset to the main handler. Any other mode looks up the entry at a given program's start plus
 * offset on the activity's current channel and starts playing it through PlayerActivity.play. c()
 * returns Unit in both cases.
 */
package app.player.listeners;

import kotlin.Unit;
import android.os.Handler;
import android.view.KeyEvent;

import app.action.HostContext;
import app.cache.io.ConfigHolder;
import app.catalog.EpgLoader;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.guide.Channel;
import app.guide.Program;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.HudUpdateRunnable;

public final class DelayedHudTask implements Z4.a_2 {
    public final int mode;
    public final KeyEvent.Callback target;
    /**
     * Holds a Channel in mode 0 and the reference Program in any other mode, and c() casts it to
     * match.
     */
    public final Object argument;
    /**
     * In mode 0 this is passed directly as the lookup time to findEntry and to the runnable; in
     * other modes it is a millisecond shift added to the program's start.
     */
    public final long offset;

    public DelayedHudTask(KeyEvent.Callback target, Object argument, long offset, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.offset = offset;
    }

    @Override
    public final Object c() {
        long offset = this.offset;
        Object argument = this.argument;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0: {
                int state = HudInfoView.DEFAULT_STATE;
                Scheduler.parser.getClass();
                Channel channel = (Channel) argument;
                ConfigHolder entry = EpgLoader.findEntry(offset, channel);
                // When no entry exists, EpgLoader.createPlaceholder is built for the same time and
                // channel, so the view is still given a Program object.
                Program program = entry == null ? EpgLoader.createPlaceholder(offset, channel) : new Program(entry);
                HudInfoView view = (HudInfoView) target;
                view.programInfo = program;
                N4.f_2 handler = AppGlobals.mainHandler;
                // The delay is -1, so the check below takes the post branch and queues the
                // runnable on the main handler with no delay.
                long delay = Integer.valueOf(-1).longValue();
                HudUpdateRunnable runnable = new HudUpdateRunnable(view, channel, offset);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                }
                return Unit.INSTANCE;
            }
            default: {
                int pending = PlayerActivity.DEFAULT_STATE;
                EpgLoader epg = Scheduler.parser;
                PlayerActivity activity = (PlayerActivity) target;
                HostContext host = activity.host;
                HostContext noHost = null;
                Channel channel = (host == null ? null : host).channel;
                Program program = (Program) argument;
                // The lookup time is the program's start shifted by offset; a start of 1000000 and
                // an offset of 300000 look up 1300000.
                long time = program.getStartMillis() + offset;
                epg.getClass();
                ConfigHolder entry = EpgLoader.findEntryAt(channel, time, false);
                Program next;
                if (entry == null) {
                    long placeholderTime = program.getStartMillis() + offset;
                    HostContext host2 = activity.host;
                    next = EpgLoader.createPlaceholder(placeholderTime, (host2 == null ? null : host2).channel);
                } else {
                    next = new Program(entry);
                }
                HostContext host3 = activity.host;
                // The play length is the new program's duration minus the absolute offset, so an
                // offset of -60000 on a 1800000 ms program gives 1740000.
                PlayerActivity.play(activity, 1, next, (host3 != null ? host3 : null).channel, (host3 != null ? host3 : noHost).bread, 1,
                        next.getDurationMillis() - Math.abs(offset), false, 64);
                return Unit.INSTANCE;
            }
        }
    }
}
