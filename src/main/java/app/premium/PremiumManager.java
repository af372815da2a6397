/*
 * Decides what premium level the app grants from three sources checked in priority order: the
 * serverVerified flag, a phone build, and a lazily held PremiumSnapshot of stored expiry times.
 * getTier turns these into a code (4, 2, 3 or -1), which getTierLabel maps to a string resource.
 * isPremium and isPremiumAllowed give yes/no answers from the same sources. stateHolder supplies
 * the PremiumState through which refreshes run.
 */
package app.premium;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.o_2;

import app.catalog.Scheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class PremiumManager {
    public boolean refreshed;
    /**
     * Set true by PremiumInitTask, or recomputed by Refresher.refresh from stored key "110"; when
     * true it outranks every other source.
     */
    public boolean serverVerified;
    /**
     * The held snapshot may be null, which every reader here treats as neither premium nor trial.
     */
    public N4.f_2 snapshotHolder;
    public N4.f_2 stateHolder;

    /**
     * First forces a refresh through the state, then inspects the package manager; only a field
     * value that is a proxy instance leads on to Scheduler.initialize.
     */
    public final void checkPackageIntegrity() {
        ((PremiumState) this.stateHolder.getValue()).refreshNow();
        try {
            // looks up an inner field of the package manager and checks whether it was replaced by a proxy
            PackageManager packageManager = NavigatorApplication.instance.getPackageManager();
            String str = "cmp3";
            // The field name is assembled from characters of a literal; if no such field exists
            // the lookup throws and the method returns quietly.
            Field declaredField = packageManager.getClass().getDeclaredField(("1" + str.charAt(1) + Character.toUpperCase(str.charAt(2)) + Character.toUpperCase(str.charAt(1))).substring(1));
            declaredField.setAccessible(true);
            Object obj = declaredField.get(packageManager);
            if (obj == null) {
                return;
            }
            if (!Proxy.isProxyClass(obj.getClass())) {
                return;
            }
        } catch (Exception unused) {
            return;
        }
        Scheduler.initialize();
    }

    public final void checkTrial() {
        // Short-circuits: the snapshot is read only when not server-verified, not a phone build
        // and not premium.
        if (!this.serverVerified) {
            if (!AppState.isPhoneBuild && !isPremium()) {
                PremiumSnapshot value = (PremiumSnapshot) this.snapshotHolder.getValue();
                if (value == null || !value.premiumPending) {
                    ((PremiumState) this.stateHolder.getValue()).getClass();
                }
            }
        }
    }

    /**
     * Priority order: 4 for server-verified or phone builds, 2 for active premium, 3 for an active
     * trial, else -1, including a null snapshot. For example, unverified on TV with premiumActive
     * false and trialActive true gives 3.
     */
    public final int getTier() {
        int i;
        if (this.serverVerified) {
            i = 4;
        } else {
            if (AppState.isPhoneBuild) {
                i = 4;
            } else {
                N4.f_2 lazy2 = this.snapshotHolder;
                PremiumSnapshot value = (PremiumSnapshot) lazy2.getValue();
                if (value != null && value.premiumActive) {
                    i = 2;
                } else {
                    PremiumSnapshot value2 = (PremiumSnapshot) lazy2.getValue();
                    if (value2 != null && value2.trialActive) {
                        i = 3;
                    } else {
                        ((PremiumState) this.stateHolder.getValue()).getClass();
                        i = -1;
                    }
                }
            }
        }
        return i;
    }

    /**
     * Codes 2 and 4 give different unlocked labels; -1 and any unknown code both give trial_ended.
     */
    public final String getTierLabel() {
        String string;
        int tier = getTier();
        boolean zBalance = tier == 2;
        Context navigatorApplication = null;
        if (zBalance) {
            Context context = NavigatorApplication.instance;
            if (context != null) {
                navigatorApplication = context;
            }
            string = navigatorApplication.getString(R.string.premium_unlocked);
        } else if (tier == 4) {
            Context context2 = NavigatorApplication.instance;
            if (context2 != null) {
                navigatorApplication = context2;
            }
            string = navigatorApplication.getString(R.string.donation_unlocked);
        } else if (tier == 3) {
            Context context3 = NavigatorApplication.instance;
            if (context3 != null) {
                navigatorApplication = context3;
            }
            string = navigatorApplication.getString(R.string.trial);
        } else if (tier == -1) {
            Context context4 = NavigatorApplication.instance;
            if (context4 != null) {
                navigatorApplication = context4;
            }
            string = navigatorApplication.getString(R.string.trial_ended);
        } else {
            Context context5 = NavigatorApplication.instance;
            if (context5 != null) {
                navigatorApplication = context5;
            }
            string = navigatorApplication.getString(R.string.trial_ended);
        }
        return string;
    }

    /**
     * True when the snapshot shows premium or a trial active; a null snapshot gives false.
     */
    public final boolean isPremium() {
        PremiumSnapshot value = (PremiumSnapshot) this.snapshotHolder.getValue();
        if (value == null || !value.premiumActive) {
            PremiumSnapshot value2 = (PremiumSnapshot) this.snapshotHolder.getValue();
            return value2 != null && value2.trialActive;
        }
        return true;
    }

    /**
     * Agrees with getTier: true exactly when getTier would return 4, 2 or 3, false when it returns
     * -1.
     */
    public final boolean isPremiumAllowed() {
        if (this.serverVerified) {
            return true;
        }
        o_2 sessionLiveData = AppState.sessionLiveData;
        if (AppState.isPhoneBuild || isPremium()) {
            return true;
        }
        ((PremiumState) this.stateHolder.getValue()).getClass();
        return false;
    }

    /**
     * Synchronized so concurrent calls run checkTrial and set refreshed one at a time; the kind 1
     * task it schedules posts onReady to the current BaseActivity.
     */
    public final synchronized void refreshAsync() {
        checkTrial();
        this.refreshed = true;
        Scheduler.scheduleDefault(new PremiumPromptTask(this, 1));
    }

    /**
     * Default state with no snapshot and a no-op refresh; PremiumRefresher overrides both.
     */
    public static class PremiumState {
        public PremiumManager manager;

        /**
         * Null makes isPremium false, so getTier drops to -1 unless the manager is server-verified
         * or on a phone build.
         */
        public PremiumSnapshot buildSnapshot() {
            return null;
        }

        public void refreshNow() {
        }
    }
}
