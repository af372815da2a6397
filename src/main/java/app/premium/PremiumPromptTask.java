/*
 * Callable with two roles chosen by kind. Kind 0 asks the manager's current PremiumState for a
 * snapshot. Any other kind looks up the activity tracked by the application and, when that is a
 * BaseActivity, posts a PromptRunnable for it to the main handler. refreshAsync schedules kind 1.
 */
package app.premium;

import kotlin.Unit;
import app.actions.BaseActivity;
import core.ActivityTracker;
import app.core.AppGlobals;

import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class PremiumPromptTask implements Z4.a_2 {
    public final int kind;
    public final PremiumManager manager;

    public PremiumPromptTask(PremiumManager premiumManager, int i) {
        this.kind = i;
        this.manager = premiumManager;
    }

    @Override
    public final Object c() {
        PremiumManager premiumManager = this.manager;
        switch (this.kind) {
            case 0:
                // The base state yields null here; PremiumRefresher yields a fresh snapshot read
                // from stored expiry values.
                return ((PremiumManager.PremiumState) premiumManager.stateHolder.getValue()).buildSnapshot();
            default:
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                ActivityTracker activityTracker = navigatorApplication == null ? null : navigatorApplication.activityTracker;
                Activity activityCurrentActivity = (activityTracker != null ? activityTracker : null).currentActivity();
                // Nothing is posted unless an activity is current and is a BaseActivity, the type
                // PromptRunnable casts to.
                if (activityCurrentActivity != null) {
                    if (activityCurrentActivity instanceof BaseActivity) {
                        N4.f_2 lazy2 = AppGlobals.mainHandler;
                        long jLongValue = -1L;
                        PromptRunnable promptRunnable = new PromptRunnable(activityCurrentActivity);
                        // The delay is fixed at -1, so this branch is the one taken and the
                        // runnable is posted for immediate execution; postDelayed would need a
                        // positive delay.
                        if (jLongValue <= 0) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(promptRunnable);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(promptRunnable, jLongValue);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
