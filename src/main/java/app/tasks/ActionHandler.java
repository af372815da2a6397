/*
 * Runs one navigation action picked by the mode fixed at construction, and every branch of c()
 * returns Unit.INSTANCE. Modes 0 to 3 look a provider up in Catalog by a key, read from AppState
 * or given as a literal. Mode 0 wraps that provider in a ProviderEntry handed to EffectOption,
 * while modes 1 to 3 open ProviderActivity for it with the host Navigator. Mode 4 dismisses the
 * host and queues a Navigator.SyncRunnable on the main Handler, and any other mode shows the
 * host's source menu.
 */
package app.tasks;

import android.app.Activity;
import android.os.Handler;

import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.live.player.ProviderActivity;
import studio.daldefen.ottnavigator.AppState;
import app.core.AppGlobals;
import app.text.StringUtils;

import java.lang.ref.WeakReference;

public final class ActionHandler implements Z4.a_2 {
    /**
     * Chooses the branch in c(); any value other than 0 to 4 falls through to the source menu.
     */
    public final int mode;
    public final Activity activity;
    public final Navigator host;

    /**
     * Both constructors fill the same three fields; they differ only in the order of the host and
     * activity parameters.
     */
    public ActionHandler(Navigator host, Activity activity, int mode) {
        this.mode = mode;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        Navigator host = this.host;
        switch (mode) {
            case 0: {
                Catalog catalog = Catalog.INSTANCE;
                String providerIdentityValue = AppState.getString(82);
                Provider provider = Catalog.findProvider(catalog, providerIdentityValue);
                // With no provider for the stored key there is nothing to wrap, so the action ends
                // without building an entry or an EffectOption.
                if (provider == null) {
                    return Unit.INSTANCE;
                }
                Catalog.ProviderEntry candidate = new Catalog.ProviderEntry(providerIdentityValue, provider.getDisplayName(), provider);
                // The entry's url becomes its id plus ".playlist", so an id "abc" gives
                // "abc.playlist", and the same string goes to EffectOption.
                String filePrefix = StringUtils.concat(candidate.id, ".playlist");
                candidate.url = filePrefix;
                // The EffectOption is created only for what its constructor does; no reference to
                // it is kept.
                new EffectOption(activity, host, filePrefix, candidate);
                return Unit.INSTANCE;
            }
            case 1: {
                WeakReference<Navigator> reference = ProviderActivity.providerRef;
                // The provider key for this mode is read from AppState entry 26 rather than being
                // a literal.
                ProviderActivity.Companion.launch(activity, Catalog.findProvider(Catalog.INSTANCE, AppState.getString(26)), null, host);
                return Unit.INSTANCE;
            }
            case 2: {
                WeakReference<Navigator> reference = ProviderActivity.providerRef;
                ProviderActivity.Companion.launch(activity, Catalog.findProvider(Catalog.INSTANCE, "_xc"), null, host);
                return Unit.INSTANCE;
            }
            case 3: {
                WeakReference<Navigator> reference = ProviderActivity.providerRef;
                ProviderActivity.Companion.launch(activity, Catalog.findProvider(Catalog.INSTANCE, "_stalker"), null, host);
                return Unit.INSTANCE;
            }
            case 4: {
                // The host is dismissed first, and the posted runnable runs no earlier than a
                // later pass of the main looper.
                host.dismissIfShowing();
                N4.f_2 handler = AppGlobals.mainHandler;
                // The delay is -1, so the check below always takes post() and never postDelayed().
                long delay = Integer.valueOf(-1).longValue();
                Navigator.SyncRunnable runnable = new Navigator.SyncRunnable(activity);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any unlisted mode shows the host's source menu with no preselected value.
                host.showSourceMenu(activity, null);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionHandler(Activity activity, Navigator host, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.host = host;
    }
}
