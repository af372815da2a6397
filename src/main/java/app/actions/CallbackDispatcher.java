/*
 * Implements one no-argument callback whose behaviour is picked by an integer kind, wrapping
 * another callback that most kinds run last. Before that, some kinds record a timestamp, clear
 * session and cache state, or refresh data and post work to the main thread.
 */
package app.actions;

import android.os.Handler;

import kotlin.Unit;
import app.catalog.ArchCache;
import app.catalog.PlaybackNotifier;
import app.catalog.CallbackRunnable;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.core.AppGlobals;
import app.defaults.DefaultSupplier;
import app.defaults.ProviderFactory;
import app.settings2.PrefDefinitions;
import app.store.Analytics;

/**
 * No-argument callback whose behaviour is selected by {@code kind}; most kinds end by running {@code callback}.
 */
public final class CallbackDispatcher implements Z4.a_2 {
    public final int kind;
    /**
     * Kinds 0 and 5, and every kind not listed, call this without a null check; kinds 1, 2, 4 and
     * 6 tolerate null.
     */
    public final Z4.a_2 callback;

    /**
     * The wrapped callback comes first and the kind second, the reverse of ActionDispatcher2's
     * constructor.
     */
    public CallbackDispatcher(Z4.a_2 supplier, int i) {
        kind = i;
        callback = supplier;
    }

    @Override
    public Object c() {
        switch (kind) {
            case 0:
                callback.c();
                return Unit.INSTANCE;
            case 1:
                Analytics.set("100", String.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset));
                // The timestamp is saved and the loader marked inactive before the callback runs,
                // so the callback sees the updated state.
                Scheduler.loader.active = false;
                if (callback != null) {
                    callback.c();
                }
                return Unit.INSTANCE;
            case 2:
                // Clears the active session, stream switching and archive cache, then runs the
                // callback.
                PrefDefinitions.activeSession.set(null);
                StreamSwitcher.reset();
                ArchCache.invalidateCache();
                if (callback != null) {
                    callback.c();
                }
                return Unit.INSTANCE;
            case 5:
                callback.c();
                return Unit.INSTANCE;
            case 7:
                Scheduler.filter.refresh();
                AppGlobals.post(new DefaultSupplier(24));
                PlaybackNotifier.dispatch(new ProviderFactory(26));
                Runnable safeRunnable = new CallbackRunnable(callback);
                // With the delay fixed at -1, the callback is always posted at once to the main
                // handler and never delayed.
                Integer delay = -1;
                long delayMillis = delay.longValue();
                if (delayMillis <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(safeRunnable);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(safeRunnable, delayMillis);
                }
                return Unit.INSTANCE;
            case 4:
            case 6:
                if (callback != null) {
                    callback.c();
                }
                return Unit.INSTANCE;
            default:
                callback.c();
                return Unit.INSTANCE;
        }
    }
}
