package testrewards;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account3.AccountManager;
import app.account3.ActivityRouter;
import app.account3.SdkInfoProvider;
import app.router.AppContext;

/** The app's start registers the account, route and SDK-info providers. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void appStartRegistersTheProviders() {
        assertTrue(AppContext.getUserProvider() instanceof AccountManager);
        assertTrue(AppContext.getAccountProvider() instanceof ActivityRouter);
        assertTrue(AppContext.getStatsProvider() instanceof SdkInfoProvider);
    }
}
