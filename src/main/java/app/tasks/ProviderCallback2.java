package app.tasks;

import app.actions.ActionDispatcher2;
import app.core.Unit;
import app.functions.Function;
import app.functions.Supplier;

public final class ProviderCallback2 implements Supplier {
    public final int id;
    public final Function callback;

    public ProviderCallback2(ActionDispatcher2 module, int id) {
        this.id = id;
        this.callback = module;
    }

    @Override // Supplier
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callback.apply("");
                return Unit.INSTANCE;
            default:
                this.callback.apply("prov");
                return Unit.INSTANCE;
        }
    }
}
