/*
 * Runs one of two deferred steps for an EffectOption, chosen by kind. Kind 0 starts the owner's
 * handler on its activity. Any other kind posts a PrefValidator, built with a new progress helper,
 * through AppGlobals.post.
 */
package app.tasks;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Z4.a_2<Unit> {

    /**
     * Picks the branch in c(): 0 takes the first case, and every other value takes the default.
     */
    public final int kind;

    public final EffectOption owner;

    public DeferredAction2(EffectOption owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit c() {
        switch (kind) {
            case 0:
                this.owner.handler.start(this.owner.activity, null);
                return Unit.INSTANCE;
            default:
                final EffectOption outer = this.owner;
                ProgressDialogHelper progress = new ProgressDialogHelper(outer.activity);
                AppGlobals.post(new PrefValidator(outer, progress));
                return Unit.INSTANCE;
        }
    }
}
