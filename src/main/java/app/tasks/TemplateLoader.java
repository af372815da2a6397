package app.tasks;

import app.core.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.functions.Function;
import app.functions.Supplier;

public final class TemplateLoader implements Supplier {
    public final ProviderEditFragment view;
    public final String providerId;
    public final Function<String, Unit> result;
    public final String url;

    public TemplateLoader(ProviderEditFragment providerEditFragment, String providerId, Function<? super String, Unit> function, String url) {
        this.view = providerEditFragment;
        this.providerId = providerId;
        this.result = (Function<String, Unit>) function;
        this.url = url;
    }

    @Override // Supplier
    public final Object invoke() {
        Provider provider = Catalog.findProvider(Catalog.INSTANCE, this.providerId);
        if (provider == null) {
            throw new IllegalStateException("invalid template");
        }
        ProviderEditFragment providerEditFragment = this.view;
        providerEditFragment.providerTemplate = provider;
        providerEditFragment.setupFields();
        providerEditFragment.bindProvider();
        this.result.apply(this.url);
        providerEditFragment.setSaveVisible(true);
        return Unit.INSTANCE;
    }
}
