package testcommon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.AppContext;
import app.router.ConfigProvider;
import impl.ConfigProviderImpl;
import reward.LoginSettings;
import server.AppServer;

/** Job: a settings holder fills itself from the server's function config through the ConfigProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigProviderTest {

    @Test
    public void loginSettingsTakeTheLoginWayOfTheFunctionConfig() throws Exception {
        AppServer.start();
        AppServer.route("config/function-config", req -> AppServer.wrap(AppServer.map("loginWay", "wechat")));
        AppContext.getInstance().registerService(ConfigProvider.class, new ConfigProviderImpl());

        LoginSettings.getInstance().fetchConfig();

        long end = System.currentTimeMillis() + 10000;
        while (!"wechat".equals(LoginSettings.getInstance().getLoginWay()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("wechat", LoginSettings.getInstance().getLoginWay());
    }
}
