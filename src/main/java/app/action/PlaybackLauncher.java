/*
 * Decides whether a playback request may go ahead directly or must be intercepted. offerPlayback
 * returns false when the caller should play at once. It returns true when the request was
 * swallowed or handed to something else: a message, a leave-archive confirmation, a PIN prompt, a
 * seek-to-last popup or a background job. The checks run in a fixed order, and the first that
 * applies wins. Intercepting paths wrap the original arguments in action objects such as
 * ArchiveLeaveAction, PinUnlockedAction and StartPlaybackTask, so the request can resume later.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;
import app.store.Analytics;
import android.content.Context;

import app.actions.Bread;
import app.cache.io.ConfigHolder;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.guide.Program;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.TimeFormatter;
import app.settings2.AppSettings;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackLauncher {
    /**
     * Compared with the current time before the leave-archive confirmation; the prompt is only
     * considered once a minute has passed since this value.
     */
    public static long lastPromptTime;

    public static boolean offerPlayback(PlayerActivity player, int kind, Program channel, Channel stream,
                                        Bread options, int position, boolean resume) {
        // While a delay is scheduled, every request is absorbed here and nothing is played.
        if (Scheduler.delayScheduled) {
            return true;
        }
        if (kind == 1) {
            NavigatorApplication app = NavigatorApplication.instance;
            if (!(app == null ? null : app).shouldThrottle()) {
                // For kind 1 requests when not throttling, the limit is the program start, or now
                // when no program is given, plus 72 hours (259,200,000 ms). A program that started
                // 80 hours ago expired 8 hours ago, so a message is shown and the request is
                // dropped.
                long expiresAt = (channel != null
                        ? channel.getStartMillis()
                        : System.currentTimeMillis() + AppGlobals.timeOffset) + (long) ((double) 3600000L * 72);
                // All times here add AppGlobals.timeOffset to the system clock, so comparisons use
                // the same corrected clock as RecentCache.
                if (expiresAt < System.currentTimeMillis() + AppGlobals.timeOffset) {
                    Analytics.logEvent("premium_required");
                    Context f = NavigatorApplication.instance;
                    DialogUtils.showMessage(player, (f == null ? null : f).getString(2131952067), null);
                    return true;
                }
            }
        }

        // 60,000 ms, one minute.
        long promptCooldown = 60L * 1 * 1000;
        boolean cooledDown = lastPromptTime + promptCooldown
                < System.currentTimeMillis() + AppGlobals.timeOffset;
        if (cooledDown) {
            NavigatorApplication app2 = NavigatorApplication.instance;
            // The confirmation needs all of these: throttling is active, ArchiveAskLeave is on,
            // the kind is not 1, the requested stream differs from the host's current channel, and
            // the host is playing an archive.
            if ((app2 == null ? null : app2).shouldThrottle()
                    && AppSettings.ArchiveAskLeave.getBoolean(true)
                    && kind != 1) {
                HostContext hc = player.host;
                if (!Intrinsics.areEqual(stream, (hc == null ? null : hc).channel)) {
                    HostContext hc2 = player.host;
                    if ((hc2 == null ? null : hc2).isArchive()) {
                        Context f2 = NavigatorApplication.instance;
                        String title = (f2 == null ? null : f2).getString(2131951668);
                        HostContext hc3 = player.host;
                        ConfigHolder item = (hc3 == null ? null : hc3).getConfig(false);
                        String message = item != null ? item.getTitle() : null;
                        // 10 × 1000 = 10,000 ms timeout for the confirmation.
                        RefreshInterval timeout = new RefreshInterval((long) (Integer.valueOf(10).doubleValue() * 1000));
                        ActionPopup.ConfirmPrompts.showConfirm(player, title, message, null,
                                timeout, null,
                                new ArchiveLeaveAction(player, kind, channel, stream, options, position), 40);
                        return true;
                    }
                }
            }
        }
        if (stream.isAccessible()) {
            // The PIN prompt gets a PinUnlockedAction that carries the request on after the PIN
            // step.
            ParentalControl.promptPin(player, 1, true,
                    new PinUnlockedAction(player, kind, channel, stream, options, position));
            return true;
        }
        // Streams marked "ext", or whose last codec was 4, are started by a background job.
        String extAttr = stream.getAttribute("ext");
        boolean redirectToBreadChannel = extAttr != null;
        if (!redirectToBreadChannel) {
            // With IgnoreLastCodec on, the codec lookup is skipped and only the ext attribute can
            // redirect.
            boolean ignoreCodec = AppSettings.IgnoreLastCodec.getBoolean(true);
            if (!ignoreCodec) {
                int codec = AppInitializer.codecFor(stream);
                redirectToBreadChannel = codec == 4;
            }
            if (!redirectToBreadChannel) {
                // Only catch-up streams requested with kind 0 can get the seek-to-last popup;
                // without throttling they play directly.
                if (stream.catchupEnabled && kind == 0) {
                    NavigatorApplication app3 = NavigatorApplication.instance;
                    if (!(app3 == null ? null : app3).shouldThrottle()) return false;
                    ArrayList<RecentCache.CacheEntry> entries = RecentCache.entries;
                    ArrayList<RecentCache.CacheEntry> subset = new ArrayList<>();
                    for (RecentCache.CacheEntry e : entries) {
                        // Keeps entries recorded under this stream's name whose lastUsed falls
                        // within MathUtils.toMillis(6) of now. Entries invalidated to zero are the
                        // oldest possible.
                        if (!Intrinsics.areEqual(e.item.channelId, stream.name)) continue;

                        long now2 = System.currentTimeMillis() + AppGlobals.timeOffset;
                        if (e.lastUsed + MathUtils.toMillis(6) < now2) continue;
                        subset.add(e);
                    }
                    // Linear search for the entry with the largest lastUsed. The comparison is
                    // strict, so on a tie the first entry wins, and an empty subset gives null.
                    Iterator<RecentCache.CacheEntry> it = subset.iterator();
                    RecentCache.CacheEntry copy;
                    if (!it.hasNext()) {
                        copy = null;
                    } else {
                        Object maxElem = it.next();
                        if (!it.hasNext()) {
                            copy = (RecentCache.CacheEntry) maxElem;
                        } else {
                            long maxValue = ((RecentCache.CacheEntry) maxElem).lastUsed;
                            do {
                                Object e = it.next();
                                long v = ((RecentCache.CacheEntry) e).lastUsed;
                                if (maxValue < v) {
                                    maxElem = e;
                                    maxValue = v;
                                }
                            } while (it.hasNext());
                            copy = (RecentCache.CacheEntry) maxElem;
                        }
                    }
                    RecentCache.CacheEntry recent = copy;
                    if (recent != null) {
                        // onReady continues from the remembered entry, and tryAgain replays the
                        // original request unchanged.
                        DelayedCallback onReady = new DelayedCallback(player, stream, recent, options, 0);
                        StartPlaybackTask tryAgain = new StartPlaybackTask(player, kind, channel, stream, options, position, resume);
                        // With OfferSeekToLast off, no popup is built and the method falls through
                        // to return false.
                        if (AppSettings.OfferSeekToLast.getBoolean(true)) {
                            ChannelRepository repo = Scheduler.loader;
                            Channel channelMatch = ChannelRepository.findChannel(repo, recent.item.channelId);
                            Program item = new Program(recent.item);
                            // programMatch stays null when the entry's channel id finds no
                            // channel, and the current-program item then has no secondary text.
                            Program programMatch = channelMatch != null ? ChannelRepository.currentProgram(repo, channelMatch, false, 0L, 6) : null;

                            Context f3 = NavigatorApplication.instance;
                            String title2 = (f3 == null ? null : f3).getString(2131952384);
                            ClearCacheAction onRestart = new ClearCacheAction(recent, tryAgain, 0);
                            // The popup's own action, onRestart, invalidates the channel's entries
                            // and replays the original request.
                            ActionPopup popup = new ActionPopup(4, onRestart, title2, false);

                            String chName = channelMatch != null ? channelMatch.getDisplayName() : null;
                            ActionPopup.addMessage(popup, chName, null, 2);

                            Context f4 = NavigatorApplication.instance;
                            String prevLabel = (f4 == null ? null : f4).getString(2131952385);
                            long sMs = item.getStartMillis();
                            // Secondary text shows the remembered program as a bracketed start-end
                            // clock range, using the 12-hour preference, followed by its full
                            // title.
                            String formatted = "["
                                    + TimeFormatter.formatClock(sMs, TimeFormatter.twelveHour)
                                    + "-"
                                    + TimeFormatter.formatClock(item.getEndMillis(), TimeFormatter.twelveHour)
                                    + "] "
                                    + item.getFullTitle();
                            // The previous-program item invalidates the entries and then continues
                            // through onReady.
                            ClearCacheResetAction onClick = new ClearCacheResetAction(recent, onReady, 0);
                            ActionPopup.addItem(popup, prevLabel, formatted, null,
                                    false, false, null, 729,
                                    null, null, null,
                                    null, false, null, null, null,
                                    false, onClick, 65468);

                            Context f5 = NavigatorApplication.instance;
                            String currentLabel = (f5 == null ? null : f5).getString(2131952386);
                            String currentFormatted = programMatch == null
                                    ? null
                                    : "["
                                            + TimeFormatter.formatClock(programMatch.getStartMillis(), TimeFormatter.twelveHour)
                                            + "-"
                                            + TimeFormatter.formatClock(programMatch.getEndMillis(), TimeFormatter.twelveHour)
                                            + "] "
                                            + programMatch.getFullTitle();
                            // The current-program item invalidates the entries and replays the
                            // original request.
                            ClearCacheAction onClickCurrent = new ClearCacheAction(recent, tryAgain, 1);
                            ActionPopup.addItem(popup, currentLabel, currentFormatted, null,
                                    false, false, new ChoiceOption(15), null,
                                    null, null, null,
                                    null, false, null, null, null,
                                    false, onClickCurrent, 65500);

                            Context f6 = NavigatorApplication.instance;
                            String defaultLabel = (f6 != null ? f6 : null).getString(2131951975);
                            // Mode 1 also turns OfferSeekToLast off before replaying, so later
                            // requests skip this popup.
                            ClearCacheResetAction onResetDefault = new ClearCacheResetAction(recent, tryAgain, 1);
                            ActionPopup.addItem(popup, defaultLabel, null, null,
                                    false, false, new ChoiceOption(15), null,
                                    null, null, null,
                                    null, false, null, null, null,
                                    false, onResetDefault, 65502);

                            popup.show(player);
                            return true;
                        }
                    }
                }
                // No recent entry was found, so the caller plays normally.
                return false;
            }
        }
        // Redirected streams go to a background job. The last flag is true only for kind 0, and
        // the request counts as handled.
        Scheduler.scheduleDefault(new BackgroundJob(0, channel, stream, player, kind == 0));
        return true;
    }
}
