package testchickens;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reward.RewardSettings;
import app.module.main.application.SdkApplication;
import server.AppServer;

/** The reward settings that the app fetches at its start arrive from the server's config. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFetchTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    /** The app's start-up as when its SDK login has answered (initSdks: database, settings). */
    @Before
    public void startApp() {
        ((SdkApplication) RuntimeEnvironment.getApplication()).runInit(true);
    }

    @Test
    public void rewardSettingsComeFromTheConfig() {
        // RaiseChickenApplication.initSdks fetches them once the SDK start-up has answered
        assertTrue(Waits.until(() -> "1".equals(RewardSettings.getInstance().getWeightGainProportion())));
    }
}
