/*
 * Builds one object per get() call from four providers, and the mode set by the constructor
 * chooses what: 0 a PlatformScheduler, 1 a StartupWorker, 2 an ItemRepository. Each get() calls
 * the providers again and constructs a new instance, so any reuse depends on those providers. The
 * field names do not match their contents in every mode. In mode 1, appProvider yields an
 * Executor, and in mode 2 the four fields yield a wall clock, an uptime clock, a StoreConfig and a
 * SchemaHelper.
 */
package app.dispatch;

import android.content.Context;

import factories.InstanceHolder;

import inject.ValueProvider;

import java.util.concurrent.Executor;

import scheduling.PlatformScheduler;
import scheduling.SchedulerSettings;
import scheduling.StartupWorker;
import scheduling.WorkScheduler;

import store.ConfigFactory;
import store.EventRecordStore;
import store.ItemRepository;
import store.SchemaHelper;
import store.StoreConfig;

import sync.SyncGuard;

import time.TimeSource;
import time.UptimeClock;
import time.WallClock;

public final class ProviderFactory implements ValueProvider {

    public final int mode;
    public final ValueProvider appProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider loggerProvider;

    /**
     * Mode 0: the storage slot is a DispatchHolder, whose get() builds the SchedulerSettings read
     * here; the fourth slot is fixed to UptimeClock.
     */
    public ProviderFactory(InstanceHolder appProvider, ValueProvider schedulerProvider, DispatchHolder storageProvider) {
        this.mode = 0;
        UptimeClock clock = UptimeClock.Holder.INSTANCE;
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = clock;
    }

    /**
     * Mode 2: both clocks and ConfigFactory are fixed singletons; only the schema helper provider
     * comes from the caller.
     */
    public ProviderFactory(SchemaHelperProvider loggerProvider) {
        this.mode = 2;
        WallClock app = WallClock.Holder.INSTANCE;
        UptimeClock clock = UptimeClock.Holder.INSTANCE;
        ConfigFactory storage = ConfigFactory.Holder.INSTANCE;
        this.appProvider = app;
        this.schedulerProvider = clock;
        this.storageProvider = storage;
        this.loggerProvider = loggerProvider;
    }

    public ProviderFactory(ValueProvider appProvider, ValueProvider schedulerProvider, ProviderFactory storageProvider, ValueProvider loggerProvider) {
        this.mode = 1;
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                Context context = (Context) this.appProvider.get();
                EventRecordStore store = (EventRecordStore) this.schedulerProvider.get();
                // Each provider must return the type named in its cast, or get() fails with
                // ClassCastException.
                SchedulerSettings settings = (SchedulerSettings) this.storageProvider.get();
                TimeSource clock = (TimeSource) this.loggerProvider.get();
                return new PlatformScheduler(context, store, settings);
            }
            case 1: {
                Executor executor = (Executor) this.appProvider.get();
                EventRecordStore store = (EventRecordStore) this.schedulerProvider.get();
                WorkScheduler scheduler = (WorkScheduler) this.storageProvider.get();
                SyncGuard guard = (SyncGuard) this.loggerProvider.get();
                return new StartupWorker(executor, store, scheduler, guard);
            }
            default: {
                TimeSource wallClock = (TimeSource) this.appProvider.get();
                TimeSource uptimeClock = (TimeSource) this.schedulerProvider.get();
                // config and schemaHelper are fetched as Object and cast only when passed to the
                // ItemRepository constructor.
                Object config = this.storageProvider.get();
                Object schemaHelper = this.loggerProvider.get();
                return new ItemRepository(wallClock, uptimeClock, (StoreConfig) config, (SchemaHelper) schemaHelper);
            }
        }
    }
}
