/*
 * Applies a provider template to the edit screen once it is found by id, then passes the stored
 * URL to the result function and shows the save control. The template is stored on the fragment
 * before setupFields and bindProvider run, and the URL is handed on only after both have finished.
 */
package app.tasks;

import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;

public final class TemplateLoader implements Z4.a_2 {
    public final ProviderEditFragment view;
    public final String providerId;
    public final Z4.l_2<String, Unit> result;
    public final String url;

    public TemplateLoader(ProviderEditFragment providerEditFragment, String providerId, Z4.l_2<? super String, Unit> function, String url) {
        this.view = providerEditFragment;
        this.providerId = providerId;
        this.result = (Z4.l_2<String, Unit>) function;
        this.url = url;
    }

    @Override // Supplier
    public final Object c() {
        Provider provider = Catalog.findProvider(Catalog.INSTANCE, this.providerId);
        // An unknown provider id throws IllegalStateException, so nothing on the fragment changes
        // and the result function is not called.
        if (provider == null) {
            throw new IllegalStateException("invalid template");
        }
        ProviderEditFragment providerEditFragment = this.view;
        providerEditFragment.providerTemplate = provider;
        providerEditFragment.setupFields();
        providerEditFragment.bindProvider();
        this.result.b(this.url);
        providerEditFragment.setSaveVisible(true);
        return Unit.INSTANCE;
    }
}
