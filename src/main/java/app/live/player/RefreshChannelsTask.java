/*
 * Saves a provider entry and merges credentials from a ServiceConnector into the catalog, then
 * refreshes channels and schedules per-provider work. The target entry is added and persisted
 * first. Next, each service of the connector that has a login/password pair gets a matching
 * catalog entry, found by id or newly created, and receives its link and credentials. After the
 * channel refresh, the connector's completion runs on the main thread, either directly or through
 * a posted refresher. Finally every provider in the catalog is scheduled: enabled ones for a
 * catalog load, the others for scheduleRefresh.
 */
package app.live.player;

import android.os.Handler;

import app.actions2.DispatchTask;
import app.core.AppGlobals;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.ServiceConnector;

import vod.parser.CatalogSource;

import java.util.Iterator;

public final class RefreshChannelsTask implements Z4.a_2 {
    public final Catalog.ProviderEntry target;
    public final ServiceConnector source;
    public final boolean force;

    /**
     * The flag is stored as force and passed negated to the channel refresh.
     */
    public RefreshChannelsTask(Catalog.ProviderEntry providerEntry, ServiceConnector serviceConnector, boolean z) {
        this.target = providerEntry;
        this.source = serviceConnector;
        this.force = z;
    }

    @Override
    public final Object c() {
        Catalog.ProviderEntry providerEntry = this.target;
        ServiceConnector connector = this.source;
        boolean force = this.force;
        Catalog catalog = Catalog.INSTANCE;
        catalog.add(providerEntry);
        catalog.update(providerEntry, AppSettings.Companion.preferences());
        for (Object item : connector.services) {
            Provider provider = (Provider) item;
            // Services without an entry in passwordsByKey are skipped entirely, so their catalog
            // entries keep their old link and credentials.
            N4.d_2 pair = (N4.d_2) connector.config.passwordsByKey.get(provider.name);
            if (pair != null) {
                Catalog.ProviderEntry entry = null;
                Iterator<Catalog.ProviderEntry> it = Catalog.providers.iterator();
                while (it.hasNext()) {
                    Catalog.ProviderEntry candidate = it.next();
                    // Lookup is by equality of the entry id with the service name, and the first
                    // match wins.
                    if (Intrinsics.areEqual(candidate.id, provider.name)) {
                        entry = candidate;
                        break;
                    }
                }
                if (entry == null) {
                    // A newly created entry is added to the catalog only through the enable step
                    // below.
                    entry = new Catalog.ProviderEntry(provider.name, provider.getDisplayName(), provider);
                }
                entry.url = provider.link;
                entry.login = (String) pair.j;
                entry.password = (String) pair.k;
                // Only a disabled entry with both login and password set is enabled and persisted;
                // an already enabled entry gets the new values in memory without another update
                // call here.
                if (!entry.enabled && entry.login != null && entry.password != null) {
                    entry.enabled = true;
                    Catalog.INSTANCE.add(entry);
                    Catalog catalog2 = Catalog.INSTANCE;
                    catalog2.update(entry, AppSettings.Companion.preferences());
                }
            }
        }
        // force is passed negated. With channels loaded the connector completes on the main
        // thread; otherwise a DelayedRefresh is handed to the main thread.
        if (ChannelRepository.refresh(Scheduler.loader, !force, null, null, 2)) {
            AppGlobals.runOnMain(connector.onComplete);
        } else {
            // With the delay fixed at -1 the post branch runs, so the refresher is queued on the
            // main handler without delay.
            long longValue = -1L;
            studio.daldefen.ottnavigator.ServiceConnectorRefresher delayedRefresh = new studio.daldefen.ottnavigator.ServiceConnectorRefresher(connector);
            if (longValue <= 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(delayedRefresh);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(delayedRefresh, longValue);
            }
        }
        // The loop runs after the credential merge, so entries enabled above get a catalog load
        // rather than a scheduleRefresh.
        Iterator it2 = Catalog.providers.iterator();
        while (it2.hasNext()) {
            Catalog.ProviderEntry entry = (Catalog.ProviderEntry) it2.next();
            if (entry.enabled) {
                CatalogManager manager = Scheduler.sorter;
                // Each enabled entry gets its own DispatchTask with code 28, wrapping a
                // CatalogSource built with true, and it is passed to scheduleDefault.
                DispatchTask job = new DispatchTask(manager, 28, new CatalogSource(entry, true));
                Scheduler.scheduleDefault(job);
            } else {
                Scheduler.sorter.scheduleRefresh(entry);
            }
        }
        return Unit.INSTANCE;
    }
}
