package app.catalog;

import kotlin.Unit;

/**
 * A deferred refresh chosen by kind. Kind 1 asks the premium state holder it was made for
 * (PremiumRefresher) to read its state again from the licence service.
 */
public final class RefreshJob implements Z4.a_2<Unit> {
    public final int kind;
    public final Object target;

    public RefreshJob(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit c() {
        ((app.premium.PremiumRefresher) target).refreshNow();
        return Unit.INSTANCE;
    }
}
