/*
 * Supplier whose c() builds a fresh inner adapter of presenter.host chosen by kind: 0 gives
 * ChannelsAdapter, 1 gives ProgramsAdapter, and any other value gives CategoriesAdapter. Each call
 * returns a new instance.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier implements Z4.a_2 {
    public final int kind;
    public final CarouselPresenter presenter;

    public FactorySupplier(CarouselPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                return presenter.host.new ChannelsAdapter();
            case 1:
                return presenter.host.new ProgramsAdapter();
            default:
                return presenter.host.new CategoriesAdapter();
        }
    }
}
