package testchickens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;
import vch.qfq.raise_chickens.R;

/** The settings screen holds the chicken settings list, whose teenager item opens the mode's status. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void teenagerItemOpensTheModeStatus() {
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        UserSettingFragmentV2 fragment = (UserSettingFragmentV2) activity.getSupportFragmentManager().findFragmentById(R.id.user_setting_fragment);
        fragment.onItemClick("teenagers_mode");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeenagersOpenStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("status", -1));
    }
}
