/*
 * Wraps two actions behind one callable, chosen by kind. Kind 0 sends a premium refresh for the
 * given manager. Any other kind builds a PremiumState bound to that manager, and the build type
 * picks its class.
 */
package app.premium;

import kotlin.Unit;
import studio.daldefen.ottnavigator.AppState;

public final class PremiumAction implements Z4.a_2 {
    public final int kind;
    public final PremiumManager manager;

    public PremiumAction(PremiumManager premiumManager, int i) {
        this.kind = i;
        this.manager = premiumManager;
    }

    @Override
    public final Object c() {
        PremiumManager premiumManager = this.manager;
        switch (this.kind) {
            case 0:
                N4.f_2 lazy2 = PremiumRefresher.refreshHolder;
                // Passing false skips the stored-expiry check in Refresher.refresh, so
                // serverVerified keeps its value while the hello request goes out.
                PremiumRefresher.Refresher.refresh(false, premiumManager);
                return Unit.INSTANCE;
            default:
                // phone and TV builds get the base state, which never refreshes
                PremiumManager.PremiumState premiumState;
                if (!AppState.isPhoneBuild && !AppState.isTvBuild) {
                    premiumState = new PremiumRefresher();
                } else {
                    premiumState = new PremiumManager.PremiumState();
                }
                // PremiumRefresher.refreshNow later reads this back-reference to know which
                // manager to refresh.
                premiumState.manager = premiumManager;
                return premiumState;
        }
    }
}
