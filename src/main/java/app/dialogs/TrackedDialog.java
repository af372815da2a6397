/*
 * A Dialog that will not show twice for the same task id on a BaseActivity: it keeps the id in the
 * activity's requestCodes set while the dialog is shown. show() checks that set, the activity's
 * finishing state and isShowing, then registers the id and installs dismiss and cancel listener
 * adapters before showing. releaseTracking undoes this by removing the id, dropping the matching
 * lifecycle listener when keepInStack is set and running the dismiss callback.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;

import app.actions.ActivityState;
import app.actions.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrackedDialog extends Dialog {
        public final Activity activity;
        public final int taskId;
        public final Z4.a_2<Unit> onDismissCallback;

        public boolean keepInStack;

        public TrackedDialog(Activity activity, int taskId, Z4.a_2<Unit> onDismissCallback) {
            super(activity);
            this.activity = activity;
            this.taskId = taskId;
            this.onDismissCallback = onDismissCallback;
        }

        public final void releaseTracking() {
            Activity host = this.activity;
            // With a host that is not a BaseActivity there is no id set or listener list, so only
            // the callback runs.
            BaseActivity baseHost = host instanceof BaseActivity ? (BaseActivity) host : null;
            int token = this.taskId;
            if (baseHost != null) {
                ConcurrentSkipListSet<Integer> tokens = baseHost.requestCodes;
                if (tokens != null) {
                    tokens.remove(token);
                }
            }
            if (this.keepInStack) {
                BaseActivity base = baseHost;
                if (base != null) {
                    // Listeners are keyed by string, so the int id is converted first; only the
                    // first entry with that key is removed.
                    String tokenString = String.valueOf(token);
                    CopyOnWriteArrayList<N4.d_2<String, Z4.l_2<ActivityState, Unit>>> callbacks = base.lifecycleListeners;
                    N4.d_2<String, Z4.l_2<ActivityState, Unit>> found = null;
                    for (N4.d_2<String, Z4.l_2<ActivityState, Unit>> entry : callbacks) {
                        if (Intrinsics.areEqual(entry.j, tokenString)) {
                            found = entry;
                            break;
                        }
                    }
                    N4.d_2<String, Z4.l_2<ActivityState, Unit>> match = found;
                    if (match != null) {
                        callbacks.remove(match);
                    }
                }
            }
            Z4.a_2<Unit> finish = this.onDismissCallback;
            if (finish != null) {
                finish.invoke();
            }
        }

        @Override
        public final void show() {
            Activity context = this.activity;
            BaseActivity baseContext = context instanceof BaseActivity ? (BaseActivity) context : null;
            int token = this.taskId;
            if (baseContext != null) {
                ConcurrentSkipListSet<Integer> tokens = baseContext.requestCodes;
                if (tokens != null) {
                    // An id already in the set means an earlier show for that id has not been
                    // released, so this call does nothing; a second show() with task id 5 returns
                    // while 5 is still in requestCodes.
                    if (tokens.contains(token)) return;
                }
            }
            if (baseContext != null) {
                if (baseContext.isFinishing()) return;
            }
            // isShowing is checked apart from the set, so a host that is not a BaseActivity still
            // cannot show this instance twice.
            if (this.isShowing()) return;
            if (baseContext != null) {
                ConcurrentSkipListSet<Integer> tokens = baseContext.requestCodes;
                if (tokens != null) {
                    tokens.add(token);
                }
            }
            this.setOnDismissListener(new DismissListenerAdapter(this));
            this.setOnCancelListener(new CancelListenerAdapter(this));
            super.show();
        }
    }
