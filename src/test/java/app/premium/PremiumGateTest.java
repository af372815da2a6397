package app.premium;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.SyncServer;
import studio.daldefen.ottnavigator.NavigatorApplication;
import sync.SyncConstants;

/** An unpaid install stays unpaid: the sync service refuses the premium check ("hello"). */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {
    @Test
    public void helloToTheSyncServiceLeavesTheInstallUnverified() throws Exception {
        try (SyncServer sync = new SyncServer(0)) {
            SyncConstants.baseUrl = new N4.f_2<>(sync::url);
            PremiumManager premium = NavigatorApplication.instance.component;
            PremiumRefresher.Refresher.refresh(true, premium);
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(premium.serverVerified);
        } finally {
            SyncConstants.baseUrl = new N4.f_2<>(() -> "");
        }
    }
}
