/*
 * Runs one user-facing BrowseFragment action per instance, chosen once by the mode given at
 * construction and dispatched in b() from the argument it receives. The branches share static
 * state: ChildModeGuard.cached, Scheduler.executor and the main-thread Handler in AppGlobals.
 * Modes 2 and 7 never act at once; they post a task that holds only a weak reference to the
 * fragment manager. The remaining modes call straight into the host fragment.
 */
package app.live.player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.catalog.ChildModeGuard;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.store.Analytics;
import app.defaults.UpdateChecker;
import app.dialogs.PinDialog;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.BrowseFragment$ResumedRefreshTask;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * A callback for BrowseFragment, selected by mode. The argument is an Activity in modes 1 and 3 to
 * 6, a List in modes 2 and 7, a Z4.a_2 in mode 8, and a View otherwise. The default mode returns a
 * Boolean; the rest return Unit.INSTANCE.
 */
public final class ActivityActionHandler implements Z4.l_2 {
    /**
     * Selects the branch of b(). Values 0 to 8 have their own branches, and any other value falls
     * to the default tag comparison.
     */
    public final int mode;
    /**
     * The fragment every branch acts on. It is held strongly, so it stays reachable for as long as
     * this handler is referenced.
     */
    public final BrowseFragment host;

    /**
     * Arguments arrive as (host, mode), the reverse of the field order.
     */
    public ActivityActionHandler(BrowseFragment host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final Object b(Object a) {
        BrowseFragment this_ = host;
        switch (this.mode) {
            case 0: {
                // Mode 0 ignores its argument and uses the one-argument refresh overload, unlike
                // mode 6.
                BrowseFragment.refresh(this_);
                return Unit.INSTANCE;
            }

            case 1: {
                Activity activity = (Activity) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                // The child mode setting is read once and cached.
                Boolean cachedChildMode = ChildModeGuard.cached;
                boolean childMode;
                // Only the first call reads AppSettings, with getBoolean(true). Once
                // ChildModeGuard.cached is non-null, a later change to the setting is not seen
                // here.
                if (cachedChildMode != null) {
                    childMode = cachedChildMode;
                } else {
                    childMode = AppSettings.ChildMode.getBoolean(true);
                    ChildModeGuard.cached = childMode;
                }
                // In child mode nothing closes here. The exit is left to
                // app.actions.ActivityActionHandler in mode 3, run through the PIN dialog with the
                // confirm text as its prompt.
                if (childMode) {
                    String string = NavigatorApplication.instance.getString(R.string.child_mode_exit_confirm);
                    app.actions.ActivityActionHandler pinAction = new app.actions.ActivityActionHandler(activity, 3);
                    PinDialog pinDialog = new PinDialog(pinAction, string);
                    pinDialog.showDialog(activity);
                } else {
                    this_.dismissMenus();
                    activity.finishAndRemoveTask();
                    NavigatorApplication.instance.isReady = true;
                    // The executor is taken out of Scheduler and the field cleared before it is
                    // passed to startWorker. Later readers of Scheduler.executor then see null,
                    // not the executor handed off.
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = Scheduler.executor;
                    Scheduler.executor = null;
                    AppState.startWorker(scheduledThreadPoolExecutor);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                List list = (List) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                N4.f_2 handlerLazy = AppGlobals.mainHandler;
                long delay = Integer.valueOf(100).longValue();
                androidx.fragment.app.D_2 fragmentManager = this_.o();
                // Only a weak reference to the fragment manager reaches the task, so a pending
                // post does not keep it from being collected.
                WeakReference reference = new WeakReference<>(fragmentManager);
                BrowseFragment$ResumedRefreshTask task = new BrowseFragment$ResumedRefreshTask(reference, this_, list);
                // The delay is 100, so this test is false and the task always goes through
                // postDelayed, 100 ms later.
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Activity activity = (Activity) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                this_.dismissMenus();
                // Menus are dismissed and the event logged before the guide opens with two null
                // arguments.
                Analytics.logEvent("menu", "tv_guide");
                this_.openGuide(null, null);
                return Unit.INSTANCE;
            }

            case 4: {
                Activity activity = (Activity) a;
                // Modes 4 and 5 call openChannel with opposite first flags and different last
                // values (2 versus 3). The Activity argument is cast but not otherwise used.
                BrowseFragment.openChannel(this_, true, false, 2);
                return Unit.INSTANCE;
            }

            case 5: {
                Activity activity = (Activity) a;
                BrowseFragment.openChannel(this_, false, false, 3);
                return Unit.INSTANCE;
            }

            case 6: {
                Activity activity = (Activity) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                this_.dismissMenus();
                // Unlike mode 0, this uses the five-argument refresh with three false flags and 7,
                // after closing the menus.
                BrowseFragment.refresh(this_, false, false, false, 7);
                boolean z = MainActivity.portrait;
                return Unit.INSTANCE;
            }

            case 7: {
                List list = (List) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                N4.f_2 handlerLazy = AppGlobals.mainHandler;
                long delay = Integer.valueOf(100).longValue();
                androidx.fragment.app.D_2 fragmentManager = this_.o();
                WeakReference reference = new WeakReference<>(fragmentManager);
                // Same as mode 2, except the posted task is ResumedStateRunnable.
                ResumedStateRunnable task = new ResumedStateRunnable(reference, this_, list);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Z4.a_2 supplier = (Z4.a_2) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                // The checker is created and dropped with no reference kept, and the Z4.a_2
                // argument is not used.
                new UpdateChecker(this_.M(), false, 6);
                return Unit.INSTANCE;
            }

            default: {
                // Intrinsics.areEqual is null-safe. A view with no tag matches when selectedTag is
                // also null, giving TRUE, while tag "x" against selectedTag "y" gives FALSE. A
                // non-View argument throws ClassCastException at this cast.
                View view = (View) a;
                Z4.l_2<? super View, Unit> function = BrowseFragment.onViewClick;
                // Returns the result of Intrinsics.areEqual applied to the view's tag and selectedTag.
                return Boolean.valueOf(Intrinsics.areEqual(view.getTag(), this_.selectedTag));
            }
        }
    }
}
