/*
 * Supplier whose c() builds a fresh inner adapter of presenter.host chosen by kind: 0 gives
 * DatesAdapter, 1 gives DetailsAdapter, and any other value gives ActionsAdapter. Each call
 * returns a new instance.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

public final class DialogFactorySupplier implements Z4.a_2 {
    public final int kind;
    public final CarouselPresenter presenter;

    public DialogFactorySupplier(CarouselPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                return presenter.host.new DatesAdapter();
            case 1:
                return presenter.host.new DetailsAdapter();
            default:
                return presenter.host.new ActionsAdapter();
        }
    }
}
