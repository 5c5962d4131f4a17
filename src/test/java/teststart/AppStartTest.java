package teststart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.AccountProvider;
import app.router.AdProvider;
import app.router.AppContext;
import app.splash.PrivacyActivity;
import app.util6.AppInfoUtils2;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.RaiseChickenApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsThroughItsApplicationIntoTheSplashAndConsent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RaiseChickenApplication);
        assertNotNull(AppContext.getInstance().getService(AdProvider.class));
        assertNotNull(AppContext.getInstance().getService(AccountProvider.class));

        Activity shown = StartApp.launch();
        assertEquals(CustomSplashActivity.class, shown.getClass());
        assertTrue(PrivacyActivity.isPrivacyAgreed(shown));
    }

    @Test
    public void processNameIsTheAppsOwnProcess() {
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                AppInfoUtils2.getProcessName(RuntimeEnvironment.getApplication()));
    }
}
