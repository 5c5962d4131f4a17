package testchickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import reward.LoginSettings;
import server.AppServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * The app's start reads its login settings from the server's function configuration: the login way the WeChat
 * withdrawal binds with, and the switch that hides the chicken screen's new-year photo red packet.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsTest {

    @Test
    public void loginSettingsComeFromTheFunctionConfiguration() {
        AppServer.start();
        ((RaiseChickenApplication) RuntimeEnvironment.getApplication()).initSdks();
        assertTrue(Waits.until(() -> "xcx".equals(LoginSettings.getInstance().getLoginWay())));
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RaiseChickFragment()).commitNow();
        assertEquals(View.GONE, screen.get().findViewById(R.id.iv_get_red_packet).getVisibility());
        // closed, so that its chicken screen doesn't go on reloading for the tests after this one
        screen.pause().stop().destroy();
    }
}
