package app.premium;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** An unpaid install stays unpaid: the licence service's "hello" is refused when none is configured. */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {
    @Test
    public void helloWithoutSyncServiceLeavesTheInstallUnverified() throws Exception {
        System.clearProperty("app.sync.url");
        NavigatorApplication app = NavigatorApplication.instance;
        PremiumManager premium = app.component;
        PremiumRefresher.Refresher.refresh(true, premium);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(premium.serverVerified);
    }
}
