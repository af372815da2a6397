/*
 * Runs one of three player or catalog steps, chosen by actionType and fed by the two untyped
 * values and the flag given at construction. Type 0 either makes a studio player slot the active,
 * audible one or mutes it when another slot is already active, then posts a rebuild of the player
 * grid on the main handler unless the flag is set. Type 1 looks up a stream title for a catalog
 * item and posts either a finish runnable or a set-source runnable to the controller. Any other
 * type reports whether a channel listing for a category is empty.
 */
package app.live.player;

import android.os.Handler;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;

import app.core.AppGlobals;

import app.guide.Category;

import app.player.listeners.PlayerSlot;

import vod.parser.CatalogItem;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayController;

public final class PlaybackStartAction implements Z4.a_2 {
    /**
     * Chooses the branch in c(): 0, 1, or any other value for the default branch.
     */
    public final int actionType;
    /**
     * Its meaning depends on actionType: in type 0 it suppresses the grid refresh, in type 1 it is
     * passed on as the resume argument, and in the default branch it is passed to listChannels.
     */
    public final boolean flag;
    public final Object firstValue;
    public final Object secondValue;

    public PlaybackStartAction(final int i, Object obj, Object obj2, boolean z) {
        actionType = i;
        firstValue = obj;
        secondValue = obj2;
        flag = z;
    }

    @Override
    public final Object c() {
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (actionType) {
            case 0: {
                StudioActivity activity = (StudioActivity) firstValue;
                PlayerSlot current = activity.activePlayer;
                PlayerSlot next = (PlayerSlot) secondValue;
                // Only the active player is audible; any other player is muted.
                if (current != null) {
                    // Reached only when a different slot is already active: next is muted, the
                    // active slot stays as it was, and the method returns early.
                    if (!current.equals(next)) {
                        next.getPlayer().setVolume(0.0F);
                        if (!this.flag) {
                            Lazy mainHandler = AppGlobals.mainHandler;
                            FrameLayout entry = activity.playersContainer;
                            FrameLayout frameLayout2 = entry == null ? null : entry;
                            // The container is held weakly, so the task skips the rebuild if the
                            // container has been collected or detached by the time it runs.
                            StudioRefreshDelayedTask task = new StudioRefreshDelayedTask(new WeakReference(frameLayout2), activity);
                            // The delay is -1, so the check below always takes post and the task
                            // runs on a later turn of the main handler's queue.
                            long j = Integer.valueOf(-1).longValue();
                            if (j <= 0L) {
                                ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                            } else {
                                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, j);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Reached when no slot is active yet or next is already the active one; it becomes
                // active at full volume.
                activity.activePlayer = next;
                next.getPlayer().setVolume(1.0F);
                if (!this.flag) {
                    Lazy mainHandler2 = AppGlobals.mainHandler;
                    FrameLayout entry2 = activity.playersContainer;
                    FrameLayout currentPlayerHost = entry2 == null ? null : entry2;
                    StudioRefreshDelayedTask task = new StudioRefreshDelayedTask(new WeakReference(currentPlayerHost), activity);
                    long j = Integer.valueOf(-1).longValue();
                    if (j <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, j);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Throws NullPointerException here if Scheduler.sorter is null, before any lookup
                // is made.
                Scheduler.sorter.getClass();
                String old = CatalogManager.getStreamTitle(((CatalogItem) firstValue));
                VodPlayController controller = (VodPlayController) secondValue;
                Unit result;
                // A null title ends playback through the controller's finish runnable instead of
                // setting a source.
                if (old == null) {
                    Lazy mainHandler = AppGlobals.mainHandler;
                    long j = Integer.valueOf(-1).longValue();
                    VodPlayController.FinishRunnable finishTask = new VodPlayController.FinishRunnable(controller);
                    if (j <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(finishTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(finishTask, j);
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
                Lazy mainHandler = AppGlobals.mainHandler;
                CatalogItem obj = (CatalogItem) firstValue;
                boolean resume = this.flag;

                long j = Integer.valueOf(-1).longValue();
                // Carries the catalog item, the looked-up title and the flag as the resume value.
                VodPlayController.SetSourceRunnable setSourceTask = new VodPlayController.SetSourceRunnable(controller,
                        obj, old, resume);
                if (j <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(setSourceTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(setSourceTask, j);
                }
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                ChannelRepository channelRepository = (ChannelRepository) firstValue;
                // The result is a Boolean: true when the listing for this category has no
                // channels.
                List channels = ChannelRepository.listChannels(channelRepository, ((Category) secondValue), this.flag, false, true, false, 44);
                return channels.isEmpty();
            }
        }
    }
}
