/*
 * Calls the stored callback with a fixed string: an empty string for id 0 and "prov" for any other
 * id.
 */
package app.tasks;

import app.actions.ActionDispatcher2;
import kotlin.Unit;

public final class ProviderCallback2 implements Z4.a_2 {
    public final int id;
    public final Z4.l_2 callback;

    public ProviderCallback2(ActionDispatcher2 module, int id) {
        this.id = id;
        this.callback = module;
    }

    @Override // Supplier
    public final Object c() {
        switch (this.id) {
            case 0:
                this.callback.b("");
                return Unit.INSTANCE;
            default:
                this.callback.b("prov");
                return Unit.INSTANCE;
        }
    }
}
