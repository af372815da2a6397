/*
 * Adapts a two-argument callback to the one-argument callback it wraps, choosing by index what to
 * pass. Case 0 forwards the second argument cast to BrowseFragment, case 1 passes FALSE, and any
 * other index passes null.
 */
package app.dialogs;

import kotlin.Unit;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class CallbackAdapter implements Z4.p_2 {
    public final int index;
    public final Z4.l_2 callback;

    public CallbackAdapter(Z4.l_2 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                this.callback.b((BrowseFragment) obj2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj).intValue();
                this.callback.b(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                this.callback.b(null);
                return Unit.INSTANCE;
        }
    }
}
