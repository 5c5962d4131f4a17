package testcommon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.sdk.AdManager2;
import app.config4.MemberInfo;
import app.sdk.core.ads.model.AdConfigResponse;
import app.config4.WalletViewModel;
import app.router.AppContext;
import app.user.UserProfile;
import client.module.main.R;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import server.AppServer;

/** Job: the settings screen reaches the user and stats providers that the app registers at start. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void settingsScreenShowsTheSessionUserAndFollowsTheWalletTheUserProviderHolds() {
        AppServer.start();
        MemberInfo member = new MemberInfo();
        member.nickname = "Hen Keeper";
        WalletViewModel.getInstance().setSession(member);

        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals("Hen Keeper", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The wallet row shows only when the stats provider says the rewards are on (the ad config's ft flag).
        assertEquals(View.GONE, activity.findViewById(R.id.ll_money).getVisibility());

        AdConfigResponse.AdConfigModel adConfig = new AdConfigResponse().new AdConfigModel();
        adConfig.setFt("1");
        AdManager2.getInstance().setAdConfig(adConfig);
        try {
            activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_money).getVisibility());
            // The main screen hands the wallet to the user provider; the screen observing it shows the coins.
            AppContext.getUserProvider().setUserInfo(new UserProfile(null, null, null, 1, null, null, 120, 0, 1.2));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("120", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        } finally {
            AdManager2.getInstance().setAdConfig(null);
        }
    }
}
