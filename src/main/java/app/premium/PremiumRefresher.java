/*
 * PremiumState used outside phone and TV builds. Its snapshots are read from stored expiry times,
 * and its refreshes talk to the sync server. Refresher.refresh may first recompute serverVerified
 * from a stored expiry. It then sends a hello request with the app version, a SHA-256 token from
 * the install id and a fixed flavor. A PremiumInitTask and a UiTask go to the reply reader.
 */
package app.premium;

import app.actions.JsonFieldReader;
import app.catalog.AppInitializer;
import app.catalog.RefreshJob;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.DefaultSupplier;
import app.defaults.ProviderFactory;
import sync.SyncRequest;
import app.settings.SystemHelper;
import app.settings.TokenCodec;
import app.tasks.UiTask;
import app.text.StringUtils;
import app.util.MathUtils;

import java.security.MessageDigest;
import java.util.Map;

import studio.daldefen.ottnavigator.NavigatorApplication;

import sync.SyncClient;

public final class PremiumRefresher extends PremiumManager.PremiumState {
    /**
     * Its value is cast to SyncClient and used for every hello request.
     */
    public static final N4.f_2 refreshHolder;

    static {
        DefaultSupplier defaultSupplier = new DefaultSupplier(28);
        refreshHolder = new N4.f_2<>(defaultSupplier);
    }

    @Override
    public final PremiumSnapshot buildSnapshot() {
        NavigatorApplication navigatorApplication = NavigatorApplication.instance;
        NavigatorApplication.AppAccess.getInstance();
        // A new snapshot is built on each call, so stored expiry values are read afresh each time.
        return new PremiumSnapshot(new RefreshJob(1, this));
    }

    @Override
    public final void refreshNow() {
        PremiumManager premiumManager = this.manager;
        // Passing true runs the stored-expiry check and makes the resulting PremiumInitTask
        // schedule another check a day later.
        Refresher.refresh(true, premiumManager == null ? null : premiumManager);
    }

    public static final class Refresher {
        public static void refresh(boolean z, PremiumManager premiumManager) {
            try {
                N4.f_2 lazy2 = AppGlobals.mainHandler;
                // Taken before the request is built; PremiumInitTask compares it with the time at
                // which it runs.
                long jCurrentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                if (z) {
                    AppInitializer scheduler = Scheduler.scanner;
                    scheduler.getClass();
                    long from = System.currentTimeMillis() + AppGlobals.timeOffset;
                    long until = MathUtils.daysToMillis(365) + (System.currentTimeMillis() + AppGlobals.timeOffset);
                    long longPref = AppInitializer.getLong(scheduler, "110");
                    // The stored value counts only between now and 365 days ahead; a value already
                    // past, or 400 days ahead, sets serverVerified to false.
                    premiumManager.serverVerified = from <= longPref && longPref <= until;
                }
                SyncClient syncClient = (SyncClient) refreshHolder.getValue();
                UiTask uiTask = new UiTask(z, premiumManager, 5);
                PremiumInitTask premiumInitTask = new PremiumInitTask(jCurrentTimeMillis, premiumManager, z);
                syncClient.getClass();
                N4.f_2 lazy22 = TokenCodec.key;
                String str = TokenCodec.encode(SystemHelper.getInstallId());
                // the token sent along is a SHA-256 digest of the encoded install id
                byte[] bytes = StringUtils.concat("^", str).getBytes(i5.a_2.b);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                ProviderFactory providerFactory = new ProviderFactory(29);
                String strEncodeWith = O4.h_2.h(messageDigest.digest(bytes), providerFactory);
                N4.d_2 versionPair = new N4.d_2<>("version", String.valueOf(SystemHelper.getVersionCode()));
                N4.d_2 tokenPair = new N4.d_2<>("token", strEncodeWith);
                NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                if (navigatorApplication == null) {
                    navigatorApplication = null;
                }
                navigatorApplication.getClass();
                Map mapMapOf = O4.x_2.e(versionPair, tokenPair, new N4.d_2<>("flavor", "giganavigator"));
                // JsonFieldReader receives str along with both tasks, which act on the server's
                // reply.
                SyncClient.sendRequestWithListener(syncClient, new SyncRequest(null, "hello", false, mapMapOf), new JsonFieldReader(str, premiumInitTask, uiTask, 14), 2);
            } catch (Throwable thrown) {
                // Every failure, including a missing SHA-256 digest, propagates as the original
                // Throwable.
                throw rethrow(thrown);
            }
        }

        // Lets checked exceptions pass without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked at runtime, so nothing is wrapped; the RuntimeException return
            // type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
