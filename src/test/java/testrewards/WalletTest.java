package testrewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config4.WalletViewModel;
import server.AppServer;

/** Job 6: the wallet tab's menu is built and its user info comes from the app's server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void walletBuildsItsMenuAndLoadsTheUser() throws InterruptedException {
        WalletViewModel wallet = WalletViewModel.getInstance();
        wallet.buildMenu(RuntimeEnvironment.getApplication());
        assertFalse(wallet.getMenuItemsLiveData().getValue().isEmpty());

        wallet.fetchUserInfo();
        for (int i = 0; i < 1500 && wallet.getUserInfo().model == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(wallet.getUserInfo().model != null);
    }
}
