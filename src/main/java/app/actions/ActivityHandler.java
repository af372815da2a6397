/*
 * A main-looper Handler that holds back messages while paused and replays them on resume, and
 * drops them once its weakly held activity is gone. While paused, dispatchMessage pushes a copy of
 * each message onto the pending stack instead of running it. setPaused(false) empties that stack
 * back into the looper queue, and cancel removes a runnable both from the stack and from the
 * looper queue.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.AppGlobals;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

public final class ActivityHandler extends Handler {
    /**
     * Copies of messages received while paused, drained by setPaused(false); the stack is popped
     * newest first.
     */
    public final Stack<Message> pending;
    /**
     * Held weakly so queued messages do not keep the activity alive; once it is cleared, every
     * later message is dropped unrun.
     */
    public final WeakReference<Activity> activityRef;
    public boolean paused;

    public ActivityHandler(Activity activity) {
        // Bound to the main looper, so callbacks run on the UI thread whatever thread built the
        // handler.
        super(Looper.getMainLooper());

        pending = new Stack<Message>();

        activityRef = new WeakReference<>(activity);
    }

    public final void cancel(Runnable runnable) {
        final Collection<Message> found;
        if (runnable == null) {
            return;
        } else {
            final Stack<Message> queue = pending;
            if (!queue.isEmpty()) {
                // Matches are gathered first and removed afterward, because removing from the
                // Stack while iterating it would throw ConcurrentModificationException.
                found = new ArrayList<Message>();
                final Stack<Message> queue1 = pending;
                for (final Message iter1 : queue1) {
                    if (Intrinsics.areEqual(iter1.getCallback(), runnable)) {
                        found.add(iter1);
                    }
                }
                queue.removeAll(found);
            }
        }
        // Also clears copies already posted to the looper, so a cancel works whether or not the
        // handler is paused.
        removeCallbacks(runnable);
    }

    public final void setPaused(boolean paused) {
        // A repeated call with the same value does nothing.
        if (this.paused == paused) {
            return;
        }
        if (!paused) {
            this.paused = false;
            // replay the messages held back while paused
            while (true) {
                final Stack<Message> queue = pending;
                if (queue.isEmpty()) {
                    return;
                }
                final Message pop = queue.pop();
                // Pop plus front insertion keeps the original order: with A then B held, B is
                // popped and put at the front, then A is put in front of it, giving A, B.
                sendMessageAtFrontOfQueue(pop);
            }
        } else {
            this.paused = true;
        }
    }

    @Override
    public final void dispatchMessage(Message message) {
        if (paused) {
            final N4.f_2 lazy2 = AppGlobals.mainHandler;
            // A copy is stored because the looper recycles the original message once
            // dispatchMessage returns.
            pending.push(Message.obtain(message));
        } else {
            try {
                WeakReference<Activity> ar = activityRef;
                if (ar == null
                    || ar.get() == null) {
                    return;
                }
                // A posted runnable is run directly; other messages go to the normal Handler path.
                // Exceptions are logged, so one failing message does not crash the main thread.
                Runnable r = message.getCallback();
                if (r != null) {
                    r.run();
                } else {
                    super.dispatchMessage(message);
                }
            } catch (Exception e) {
                String s = null;
                AppGlobals.logError(e, s);
            }
        }
    }


}
